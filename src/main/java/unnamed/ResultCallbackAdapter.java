/*
 * When the reported request code is the history view's ACTION_SEND, sets result 60235 on its
 * activity so the last-message list reloads. Other codes are ignored.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;

public final class ResultCallbackAdapter implements ResultCallback
{
	private WeShopMessageHistroyListView view;
	
	public ResultCallbackAdapter(WeShopMessageHistroyListView view)
	{
		this.view = view;
	}
	
	@Override
	public void onAction(int requestCode)
	{
		if (requestCode == WeShopMessageHistroyListView.ACTION_SEND)
		{
			WeShopMessageHistroyListView.getActivity(this.view).setResult(60235);//刷新信息列表
		}
	}
}

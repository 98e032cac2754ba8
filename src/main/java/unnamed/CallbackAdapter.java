/*
 * Signals a refresh when its callback finishes, by setting result code 60235 on the history view's
 * activity. LastListActivityResultListener reloads the last-message list on that same code.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;

public final class CallbackAdapter implements Callback
{
	private WeShopMessageHistroyListView view;
	
	public CallbackAdapter(WeShopMessageHistroyListView view)
	{
		this.view = view;
	}
	
	@Override
	public void onFinish()
	{
		WeShopMessageHistroyListView.getActivity(this.view).setResult(60235);//刷新信息列表
	}
}

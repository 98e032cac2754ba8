/*
 * Reloads the last-message list from page 1 when a returning activity reports result code 60235.
 * Any other result code is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2966092.view.WeShopMessageLastListView;

public final class LastListActivityResultListener implements ActivityResultListener
{
	private WeShopMessageLastListView view;
	
	public LastListActivityResultListener(WeShopMessageLastListView view)
	{
		this.view = view;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == 60235)
		{
			// Clearing and notifying before the reload thread starts removes the old rows, so the
			// rebuilt page 1 is not mixed with them.
			WeShopMessageLastListView.getMessageList(this.view).clear();
			WeShopMessageLastListView.getListAdapter(this.view).notifyDataSetChanged();
			WeShopMessageLastListView.setPage(this.view, 1);
			new Thread(WeShopMessageLastListView.getLoadRunnable(this.view)).start();
		}
	}
}

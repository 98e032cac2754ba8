/*
 * Retry button of the load error dialog. It runs the page's load runnable on a new thread and then
 * shows the loading dialog again for that load.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.view.WeiboDetailPageView;

final class WeiboDetailRetryListener implements DialogInterface.OnClickListener
{
	private WeiboDetailErrorRunnable errorRunnable;

	WeiboDetailRetryListener(WeiboDetailErrorRunnable errorRunnable) {
		this.errorRunnable = errorRunnable;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new Thread(WeiboDetailPageView.getLoadRunnable(errorRunnable.loader.view)).start();
		WeiboDetailPageView.getLoadingDialog(errorRunnable.loader.view).show();
	}
}

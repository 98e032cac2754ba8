/*
 * Close button of the load error dialog. It finishes the detail page's activity, reaching the page
 * through the error runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.view.WeiboDetailPageView;

final class WeiboDetailErrorCloseListener implements DialogInterface.OnClickListener
{
	private WeiboDetailErrorRunnable errorRunnable;

	WeiboDetailErrorCloseListener(WeiboDetailErrorRunnable errorRunnable) {
		this.errorRunnable = errorRunnable;
	}

	public final void onClick(DialogInterface dialog, int which) {
		WeiboDetailPageView.getActivity(errorRunnable.loader.view).finish();
	}
}

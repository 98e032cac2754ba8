/*
 * Posted to the page's UI handler when WeiboDetailLoadTask throws. It shows an alert with the
 * exception's message, a retry button that starts loading again, and a close button that finishes
 * the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeiboDetailPageView;

final class WeiboDetailErrorRunnable implements Runnable
{
	final WeiboDetailLoadTask loader;
	private Exception error;

	WeiboDetailErrorRunnable(WeiboDetailLoadTask loader, Exception e) {
		this.loader = loader;
		error = e;
	}

	@Override
	public final void run()
	{
		// If building or showing the dialog fails, the exception is only printed, so it does not
		// escape into the handler.
		try
		{
			new AlertDialog.Builder(
					WeiboDetailPageView.getActivity(loader.view))
			.setIcon(R.drawable.icon)
			.setTitle(R.string.mobile_application_dialogtitle)
			.setMessage(error.getMessage())
			.setPositiveButton(R.string.retry,
					new WeiboDetailRetryListener(this))
			.setNegativeButton(R.string.close,
					new WeiboDetailErrorCloseListener(this))
			.show();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}

package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2966092.view.WeiboDetailPageView;

final class WeiboDetailErrorRunnable implements Runnable
{
	final WeiboDetailLoadTask loader;
	private Exception error;

	WeiboDetailErrorRunnable(WeiboDetailLoadTask wdlt, Exception e) {
		loader = wdlt;
		error = e;
	}

	@Override
	public final void run()
	{
		// Any failure while building or showing the dialog is only logged.
		try
		{
			// The dialog shows the exception message, with one button to retry and one to close.
			new AlertDialog.Builder(
					WeiboDetailPageView.getActivity(loader.view))
			.setIcon(2130837662)
			.setTitle(2131165224)
			.setMessage(error.getMessage())
			.setPositiveButton(2131165223,
					new WeiboDetailRetryListener(this))
			.setNegativeButton(2131165225,
					new WeiboDetailErrorCloseListener(this))
			.show();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}

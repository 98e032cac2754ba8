/*
 * Positive-button handler of the exit confirmation dialog. It sets the HTML-mode activity's result
 * to RESULT_OK, asks the application to exit, and then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2966092.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener
{
	private HtmlModeTouchListener owner;

	ExitConfirmListener(HtmlModeTouchListener owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		this.owner.owner.parent.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitApp();
		// System.exit runs last, so setResult and exitApp have already completed.
		System.exit(0);
	}
}

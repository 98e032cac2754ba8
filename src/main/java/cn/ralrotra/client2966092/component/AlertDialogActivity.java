/*
 * Shows one server message in an AlertDialog whose single button is OK, and takes the result code,
 * target link and text from the intent. The click and key listeners read the code and link back
 * through the static getters to decide what happens next.
 */
package cn.ralrotra.client2966092.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.ralrotra.client2966092.R;
import unnamed.ActionItem;
import unnamed.DialogClickListener;
import unnamed.DialogKeyListener;

/**
 * The server's alert ("Message"): a result dialog ("ResultCode" > 0) hands its code back (1, 2, 6)
 * or returns home (7, 8 with a reload); otherwise OK opens its link ("TargetLink").
 */
public final class AlertDialogActivity extends Activity {
	private int resultCode;
	private ActionItem targetLink;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra reads as 0, which isResultDialog treats as an ordinary alert.
		resultCode = getIntent().getIntExtra("ResultCode", 0);
		targetLink = (ActionItem) getIntent().getSerializableExtra("TargetLink");
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.mobile_application_dialogtitle)
				.setMessage(getIntent().getStringExtra("Message")).setPositiveButton(android.R.string.ok, new DialogClickListener(this)).create();
		// Key events on the dialog are passed to DialogKeyListener.
		dialog.setOnKeyListener(new DialogKeyListener(this));
		// Touching outside does not close the dialog, so it can only end through OK or a key.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public static boolean isResultDialog(AlertDialogActivity activity) {
		// Only codes above zero count: 0 and -1 give false, 7 gives true.
		return activity.resultCode > 0;
	}

	public static int getResultCode(AlertDialogActivity activity) {
		return activity.resultCode;
	}

	public static ActionItem getTargetLink(AlertDialogActivity activity) {
		return activity.targetLink;
	}
}

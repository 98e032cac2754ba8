/*
 * Handles a click on the alert dialog activity's button. A result dialog reports its code and
 * either finishes or returns to main; any other dialog opens its target link, if one is set, and
 * then finishes.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2966092.component.AlertDialogActivity;
import cn.ralrotra.client2966092.main;

public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {

	private AlertDialogActivity activity;

	public DialogClickListener(AlertDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (AlertDialogActivity.isResultDialog(activity)) {
			// Codes 1, 2 and 6 become the activity result. Any unlisted code falls out of the
			// switch and finishes with no result set.
			switch (AlertDialogActivity.getResultCode(activity)) {
			case 1:
				activity.setResult(1);
				break;
			case 2:
				activity.setResult(2);
				break;
			case 6:
				activity.setResult(6);
				break;
			case 8:
				// Codes 8 and 7 bring main to the top, clearing any activities above it, and
				// return without finishing. Only code 8 adds the RELOAD extra.
				Intent reloadIntent = new Intent(activity, main.class);
				reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				reloadIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				reloadIntent.putExtra("RELOAD", true);
				activity.startActivity(reloadIntent);
				return;
			case 7:
				Intent intent = new Intent(activity, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				activity.startActivity(intent);
				return;
			}
			activity.finish();
		} else if (AlertDialogActivity.getTargetLink(activity) != null) {
			Navigator.open(activity, AlertDialogActivity.getTargetLink(activity), null);
			activity.finish();
		}

	}

}

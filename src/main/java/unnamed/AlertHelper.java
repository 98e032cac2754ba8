package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2966092.component.AlertDialogActivity;

/**
 * Shows a server message; where its status offers actions, they are listed and a tap opens one. A
 * status with a result code shows as the alert screen.
 */
public final class AlertHelper {

	public static void showMessage(final Activity activity, String message, ApiResult status) {
		if (status != null && status.resultCode != 0) {
			Intent intent = new Intent(activity, AlertDialogActivity.class).putExtra("Message", message).putExtra("ResultCode", status.resultCode);
			if (status.actionItems.size() > 0) {
				intent.putExtra("TargetLink", status.actionItems.get(0));
			}
			activity.startActivityForResult(intent, 60234);
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setNegativeButton(android.R.string.cancel, null);
		if (status != null && status.actionItems.size() > 0) {
			final java.util.ArrayList<ActionItem> actions = status.actionItems;
			String[] titles = new String[actions.size()];
			for (int i = 0; i < titles.length; i++) {
				titles[i] = actions.get(i).title;
			}
			builder.setTitle(message).setItems(titles, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Navigator.open(activity, actions.get(which), null);
				}
			});
		} else {
			builder.setMessage(message);
		}
		builder.show();
	}
}

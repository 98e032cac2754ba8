package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Shows a server message; where its status offers actions, they are listed and a tap opens one.
 */
public final class AlertHelper {

	public static void showMessage(final Activity activity, String message, ApiResult status) {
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

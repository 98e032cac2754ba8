/*
 * Shows a one-button dialog from the owning adapter's activity: the title is the app name and the
 * message is the version label followed by the version string.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.OptionListActivity;
import cn.ralrotra.client2966092.R;

/**
 * The "about" row: the app's name and its version.
 */
final class AboutClickListener implements View.OnClickListener {
	private final OptionListAdapter adapter;

	AboutClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// The activity comes from the adapter on each click, not when the listener is built.
		OptionListActivity activity = adapter.activity;
		ApiClient.showDialog(activity, activity.getString(R.string.app_name),
				activity.getString(R.string.current_version_label) + "\uff1a" + activity.getString(R.string.current_version), R.drawable.icon);
	}
}

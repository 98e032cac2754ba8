/*
 * Builds an ActionItem for the app itself and opens the share screen with it, with the app name as
 * title and an empty image URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2966092.OptionListActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.ShareActivity;

/**
 * The share row: shares the app (its main screen, code 100) through the share screen.
 */
final class ShareClickListener implements View.OnClickListener {
	private final OptionListAdapter adapter;

	ShareClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		OptionListActivity activity = adapter.activity;
		ActionItem app = new ActionItem();
		app.actionType = 100;
		app.title = activity.getString(R.string.app_name);
		Intent intent = new Intent(activity, ShareActivity.class);
		intent.putExtra("ActionItem", app);
		intent.putExtra("Title", app.title);
		intent.putExtra("ImageURL", "");
		// Started without asking for a result, so nothing comes back to the option list.
		activity.startActivity(intent);
	}
}

/*
 * Handles the click on the adapter's "more" cell: starts the option list activity, not for a
 * result, with the isExtends flag and the hide-account setting read from the activity state at
 * click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2966092.OptionListActivity;
import cn.ralrotra.client2966092.main;

final class OpenOptionsClickListener implements View.OnClickListener {
	private ResultAdapter adapter;

	OpenOptionsClickListener(ResultAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("HideAccount", main.state(adapter.activity).hideAccount);
		adapter.activity.startActivity(intent);
	}
}

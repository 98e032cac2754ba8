package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.OptionListActivity;

/**
 * The update row: shows the progress dialog and checks for an update on a worker thread.
 */
final class UpdateClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	UpdateClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		OptionListActivity.getProgressDialog(adapter.activity).show();
		new Thread(new UpdateCheckTask(this)).start();
	}
}

package unnamed;

import android.view.View;

/**
 * The approve link of a comment row: approves the comment on a worker thread.
 */
final class ApproveClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final CommentItem item;
	final int position;

	ApproveClickListener(CommentListAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new ApprovalRunnable(this)).start();
	}
}

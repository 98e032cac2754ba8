/*
 * Click handler for a comment row's count card, built by CommentListAdapter with the row's item
 * and holder, which ApprovalRequestRunnable later reads through this listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopCommentListView;

final class CardClickListener implements View.OnClickListener {

	final CommentListAdapter adapter;
	final CommentItem item;
	final CommentViewHolder viewHolder;
	
	CardClickListener(CommentListAdapter adapter, CommentItem item, CommentViewHolder viewHolder) {
		this.adapter = adapter;
		this.item = item;
		this.viewHolder = viewHolder;
	}
	
	@Override
	public final void onClick(View view) {
		// The dialog and the request thread start only when a network is available.
        if (DensityUtil.isNetworkAvailable(adapter.activity)) {
			WeShopCommentListView.getProgressDialog(adapter.view).show();
			new Thread(new ApprovalRequestRunnable(this)).start();
		}
	}	
}

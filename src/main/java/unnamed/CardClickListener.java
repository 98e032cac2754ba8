package unnamed;

import android.content.Context;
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
		// The dialog is shown before the network check. The request thread starts only when a
		// network is available.
		WeShopCommentListView.getProgressDialog(adapter.view).show();		
        if (DensityUtil.isNetworkAvailable((Context)adapter.activity)) {
			new Thread(new ApprovalRequestRunnable(this)).start();
		}
	}	
}

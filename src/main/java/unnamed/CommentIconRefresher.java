/*
 * Run for a CommentLikeTask: dismisses the progress dialog, sets the like icon from the view's
 * liked flag and notifies the comment adapter so rows redraw.
 */
package unnamed;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopCommentListView;

final class CommentIconRefresher implements Runnable {

	private CommentLikeTask holder;
	
	CommentIconRefresher(CommentLikeTask aHolder) {
		holder = aHolder;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(holder.view).dismiss();
        // ws_eval_support_icon is shown when liked, ws_eval_support otherwise.
        if (WeShopCommentListView.isLiked(holder.view)) {
        	WeShopCommentListView.getLikeIcon(holder.view).setImageDrawable(WeShopCommentListView.getContext(holder.view).getResources().getDrawable(R.drawable.ws_eval_support_icon));
        }
        else {
        	WeShopCommentListView.getLikeIcon(holder.view).setImageDrawable(WeShopCommentListView.getContext(holder.view).getResources().getDrawable(R.drawable.ws_eval_support));
        }
        WeShopCommentListView.getCommentAdapter(holder.view).notifyDataSetChanged();					
	}	
}

/*
 * Dismisses the comment list's progress dialog for a CommentLikeTask, without touching the like
 * icon or the list.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopCommentListView;

final class DismissDialogRunnable implements Runnable {

	private CommentLikeTask holder;

	DismissDialogRunnable(CommentLikeTask aHolder) {
		holder = aHolder;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(holder.view).dismiss();
	}
}

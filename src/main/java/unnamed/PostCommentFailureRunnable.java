/*
 * Shows the server's status message through the comment list view's error display when posting a
 * comment returns an unsuccessful result.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopCommentListView;

final class PostCommentFailureRunnable implements Runnable {

	private PostCommentRunnable runnable;
	private CommentResult result;
	
	PostCommentFailureRunnable(PostCommentRunnable aRunnable, CommentResult aResult) {
		this.runnable = aRunnable;
		this.result = aResult;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.showError(runnable.view, WeShopCommentListView.getContext(runnable.view), result.status.message);		
	}
}

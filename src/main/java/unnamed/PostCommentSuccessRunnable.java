/*
 * Resets the input after a comment is posted: hides the soft keyboard, empties the text, restores
 * the unfocused background and clears focus, then puts the returned comment first in the list and
 * notifies the adapter.
 */
package unnamed;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopCommentListView;

final class PostCommentSuccessRunnable implements Runnable {

	private PostCommentRunnable runnable;
	private CommentResult result;
	
	PostCommentSuccessRunnable(PostCommentRunnable aRunnable, CommentResult aResult) {
		this.runnable = aRunnable;
		this.result = aResult;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.getInputMethodManager(runnable.view).hideSoftInputFromWindow(WeShopCommentListView.getInputView(runnable.view).getWindowToken(), 0);
		WeShopCommentListView.getInputView(runnable.view).setText("");
		WeShopCommentListView.getInputView(runnable.view).setBackgroundResource(R.drawable.ws_eval_input);
		WeShopCommentListView.getInputView(runnable.view).clearFocus();
		WeShopCommentListView.getComments(runnable.view).add(0, result.comment);
		WeShopCommentListView.getCommentAdapter(runnable.view).notifyDataSetChanged();
	}
}

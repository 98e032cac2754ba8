/*
 * Starts a reply to a comment row: it focuses the input with the focused background, fills it with
 * an "@nickname:" prefix, shows the soft keyboard and records the parent and reply comment ids
 * that the next post sends.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopCommentListView;

final class ReplyClickListener implements View.OnClickListener {

	private CommentListAdapter adapter;
	private CommentItem item;
	private int position;
	
	ReplyClickListener(CommentListAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view) {
		WeShopCommentListView.getInputView(this.adapter.view).setBackgroundResource(R.drawable.ws_eval_input_focus);
		WeShopCommentListView.getInputView(this.adapter.view).requestFocus();
		// PostCommentRunnable resets both reply ids if the posted text no longer contains this
		// prefix.
		WeShopCommentListView.setReplyPrefix(this.adapter.view, "@" + this.item.nickname + ":");
		WeShopCommentListView.getInputView(this.adapter.view).setText(WeShopCommentListView.getReplyPrefix(this.adapter.view));
		// The cursor goes after the prefix: nickname length plus the "@" and the colon, so
		// nickname "Li" puts it at 4, the end of "@Li:".
		WeShopCommentListView.getInputView(this.adapter.view).setSelection(this.item.nickname.length() + 2);
		InputMethodManager imm = (InputMethodManager)WeShopCommentListView.getInputView(this.adapter.view).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(WeShopCommentListView.getInputView(this.adapter.view), 0);
		// Both ids are read from the adapter's list at the stored position, not from the item
		// field.
		WeShopCommentListView.setParentCommentId(this.adapter.view, ((CommentItem)this.adapter.items.get(this.position)).parentId);
		WeShopCommentListView.setReplyCommentId(this.adapter.view, ((CommentItem)this.adapter.items.get(this.position)).commentId);
	}	
}

package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopCommentListView;

/**
 * The buttons of a comment list: like, reload and send, each by its view id.
 */
public final class CommentButtonListener implements View.OnClickListener {
	private final WeShopCommentListView view;
	private final int button;

	public CommentButtonListener(WeShopCommentListView view, int button) {
		this.view = view;
		this.button = button;
	}

	@Override
	public final void onClick(View clicked) {
		if (button == R.id.comment_like) {
			WeShopCommentListView.like(view);
		} else if (button == R.id.comment_reload) {
			WeShopCommentListView.reload(view);
		} else {
			WeShopCommentListView.send(view);
		}
	}
}

package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2966092.view.WeShopCommentListView;

/**
 * Loads the next page of comments when the list shows its last row.
 */
public final class CommentPagingListener implements AbsListView.OnScrollListener {
	private final WeShopCommentListView view;

	public CommentPagingListener(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(AbsListView list, int firstVisible, int visibleCount, int totalCount) {
		if (totalCount > 0 && firstVisible + visibleCount == totalCount) {
			WeShopCommentListView.loadMore(view);
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView list, int state) {
	}
}

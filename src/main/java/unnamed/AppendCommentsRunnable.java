/*
 * Appends the comments of the view's last loaded page to its comment list, emptying the list first
 * during a refresh, and then clears the view's loading flag.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopCommentListView;

import java.util.Iterator;

public final class AppendCommentsRunnable implements Runnable {
	private WeShopCommentListView view;

	public AppendCommentsRunnable(WeShopCommentListView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		// During a refresh the old comments are dropped first, and the adapter told, so the page
		// replaces them even when it is empty.
		if (WeShopCommentListView.isRefreshing(view)) {
			WeShopCommentListView.getComments(view).clear();
			WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
		}
		
		if (WeShopCommentListView.getLastPage(view).comments.size() > 0) {
			Iterator<CommentItem> i = WeShopCommentListView.getLastPage(view).comments.iterator();
			while (i.hasNext()) {
				CommentItem item = i.next();
				WeShopCommentListView.getComments(view).add(item);
			}
			// Page 1 builds a new adapter over the same comment list and attaches it to the list
			// view; later pages only notify the existing adapter.
			if (WeShopCommentListView.getPage(view) > 1) {
				WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
			}
			else {
				WeShopCommentListView.setCommentAdapter(view, new CommentListAdapter(view, WeShopCommentListView.getContext(view), WeShopCommentListView.getDataSource(view), WeShopCommentListView.getComments(view)));
				WeShopCommentListView.getListView(view).setAdapter(WeShopCommentListView.getCommentAdapter(view));
			}	
		}
		// Loading is cleared even when the page held no comments.
		WeShopCommentListView.setLoading(view, false);
	}
}

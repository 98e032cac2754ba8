/*
 * Adapts Android's list scroll callback to the smaller ScrollListener interface, dropping the list
 * argument.
 */
package unnamed;

import android.widget.AbsListView;

/**
 * Hands a list's scroll position to a ScrollListener.
 */
public final class ScrollForwarder implements AbsListView.OnScrollListener {
	private final ScrollListener listener;

	public ScrollForwarder(ScrollListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onScroll(AbsListView list, int firstVisible, int visibleCount, int totalCount) {
		listener.onScroll(firstVisible, visibleCount, totalCount);
	}

	/**
	 * Changes of scroll state, such as idle or fling, are ignored; only positions are forwarded.
	 */
	@Override
	public final void onScrollStateChanged(AbsListView list, int state) {
	}
}

package unnamed;

/**
 * Told where a list is scrolled: its first visible row, how many are visible and how many there are.
 */
public interface ScrollListener {
	void onScroll(int firstVisible, int visibleCount, int totalCount);
}

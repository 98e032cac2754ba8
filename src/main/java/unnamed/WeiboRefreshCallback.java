package unnamed;

/**
 * Told when a view's content is to be shown or refreshed.
 */
public interface WeiboRefreshCallback {
	void onRefresh();
}

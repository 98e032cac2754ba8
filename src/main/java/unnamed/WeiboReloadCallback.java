package unnamed;

/**
 * Told when a view's content is to be loaded again.
 */
public interface WeiboReloadCallback {
	void onReload();
}

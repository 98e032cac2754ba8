package unnamed;

/**
 * Told when the screen is destroyed.
 */
public interface DestroyCallback {
	void onDestroy();
}

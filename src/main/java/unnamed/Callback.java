package unnamed;

/**
 * Told when a piece of a view's work has finished.
 */
public interface Callback {
	void onFinish();
}

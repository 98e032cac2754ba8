package unnamed;

/**
 * Told the code of an action that a view has taken.
 */
public interface ResultCallback {
	void onAction(int requestCode);
}

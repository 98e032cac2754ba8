package unnamed;

import android.os.Bundle;

/**
 * Told when the screen saves its state, to put its own into the bundle.
 */
public interface SaveStateCallback {
	void onSaveInstanceState(Bundle state);
}

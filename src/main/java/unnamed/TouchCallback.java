package unnamed;

import android.view.MotionEvent;

/**
 * Told of each touch that a screen's view receives.
 */
public interface TouchCallback {
	void onTouch(MotionEvent event);
}

package unnamed;

import android.content.Intent;

/**
 * Registered with a BaseActivity by the view it shows; gets each result that comes back to it.
 */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}

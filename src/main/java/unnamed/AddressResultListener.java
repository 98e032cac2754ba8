package unnamed;

import android.content.Intent;

import cn.ralrotra.client2966092.BaseActivity;

/**
 * Hands an address saved in the form (10002 edited, 10003 added) on to the screen that opened the
 * list, and closes the list.
 */
public final class AddressResultListener implements ActivityResultListener {
	private final BaseActivity activity;

	public AddressResultListener(BaseActivity activity) {
		this.activity = activity;
	}

	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
			activity.setResult(resultCode, data);
			activity.finish();
		}
	}
}

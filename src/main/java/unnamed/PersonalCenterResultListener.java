/*
 * Reloads the personal-center data after returning from an opened detail. This happens only for
 * request code 60234 while the opened-detail flag is set; the listener clears the flag and starts
 * LoadListTask on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

public final class PersonalCenterResultListener implements ActivityResultListener {
	final WeShopPersonalCenterView view;

	public PersonalCenterResultListener(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234
				&& WeShopPersonalCenterView.hasOpenedDetail(view)) {
			// The flag is cleared first, so another result with the same code starts no load until
			// a detail is opened again.
			WeShopPersonalCenterView.setOpenedDetail(view, false);
			new Thread(new LoadListTask(this)).start();
		}
	}
}

/*
 * Closes the personal center progress dialog after a grid load fails, reaching the view through
 * the posting loader.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

final class PersonalCenterErrorRunnable implements Runnable {
	private PersonalCenterLoadRunnable loader;

	PersonalCenterErrorRunnable(PersonalCenterLoadRunnable loader) {
		this.loader = loader;
	}

	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(loader.view).dismiss();
	}
}

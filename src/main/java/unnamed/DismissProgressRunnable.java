/*
 * Closes the progress dialog of the personal center view held by the given list loader.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

final class DismissProgressRunnable implements Runnable {
	private PersonalCenterListLoader holder;

	DismissProgressRunnable(PersonalCenterListLoader holder) {
		super();
		this.holder = holder;
	}

	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(holder.view).dismiss();
	}
}

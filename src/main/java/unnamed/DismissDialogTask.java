/*
 * Dismisses the progress dialog of the personal-center view held by the given
 * PersonalCenterRefreshRunnable.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

final class DismissDialogTask implements Runnable {
	private PersonalCenterRefreshRunnable	holder;

	DismissDialogTask(PersonalCenterRefreshRunnable holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(holder.view).dismiss();
	}
}

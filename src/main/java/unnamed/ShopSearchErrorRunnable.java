/*
 * Posted to the UI handler when a search throws; it only dismisses the loading dialog and leaves
 * the list as it was.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopShopHomeView;

final class ShopSearchErrorRunnable implements Runnable {
	private ShopSearchTask task;

	ShopSearchErrorRunnable(ShopSearchTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.getLoadingDialog(task.homeView).dismiss();
	}
}

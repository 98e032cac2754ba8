/*
 * Posted when the server answers without success. It dismisses the loading dialog and shows the
 * server's status message. If no item adapter exists yet, it also clears the list view's adapter.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopShopHomeView;

final class ShopSearchFailRunnable implements Runnable {
	private ShopSearchTask task;
	private ShopItemsResult result;

	ShopSearchFailRunnable(ShopSearchTask task,
			ShopItemsResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.getLoadingDialog(task.homeView).dismiss();
		WeShopShopHomeView.showMessage(task.homeView,
				WeShopShopHomeView.getActivity(task.homeView),
				result.status.message);
		// When an adapter is already set, the results shown earlier stay visible.
		if (WeShopShopHomeView.getItemAdapter(task.homeView) == null) {
			WeShopShopHomeView.getItemListView(task.homeView).setAdapter(null);
		}
	}
}

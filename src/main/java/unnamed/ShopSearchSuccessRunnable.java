/*
 * Posted by ShopSearchTask after a successful page. It dismisses the loading dialog. For the first
 * result it creates a ShopItemAdapter over the current rows and sets it on the list. For later
 * results it gives the new rows to the existing adapter and redraws the list.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopShopHomeView;

final class ShopSearchSuccessRunnable implements Runnable {
	private ShopSearchTask task;

	ShopSearchSuccessRunnable(ShopSearchTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.getLoadingDialog(task.homeView).dismiss();
		if (WeShopShopHomeView.getItemAdapter(task.homeView) == null) {
			WeShopShopHomeView.setItemAdapter(task.homeView, new ShopItemAdapter(
					task.homeView, WeShopShopHomeView.getActivity(task.homeView),
					WeShopShopHomeView.getRows(task.homeView)));
			WeShopShopHomeView.getItemListView(task.homeView).setAdapter(
					WeShopShopHomeView.getItemAdapter(task.homeView));
		} else {
			WeShopShopHomeView.getItemAdapter(task.homeView).updateRows(
					WeShopShopHomeView.getRows(task.homeView));
			WeShopShopHomeView.getItemAdapter(task.homeView).notifyDataSetChanged();
			// The new-search flag is cleared only on the existing-adapter path. When the first
			// adapter is built, the flag stays as it was.
			if (WeShopShopHomeView.isNewSearch(task.homeView)) {
				WeShopShopHomeView.setNewSearch(task.homeView, false);
			}
		}
	}
}

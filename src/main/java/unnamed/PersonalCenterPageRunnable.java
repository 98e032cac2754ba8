/*
 * Applies one loaded grid page to the personal center view. It closes the progress dialog and
 * stores the result. It then adds the goods of every returned entry to the view's goods list,
 * rebuilds the grid rows from that list and points the grid adapter at them. Finally it shows
 * either the list or the empty view. Page 1 builds a new adapter unless the view is refreshing and
 * already has one; in that case it clears the goods first and reuses the adapter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

final class PersonalCenterPageRunnable implements Runnable {
	private PersonalCenterLoadRunnable loader;
	private ListResult data;

	PersonalCenterPageRunnable(PersonalCenterLoadRunnable loader, ListResult data) {
		this.loader = loader;
		this.data = data;
	}

	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(loader.view).dismiss();
		WeShopPersonalCenterView.setGridResult(loader.view, data);

		// Later pages add every goods entry of each order, as page 1 does.
		if (WeShopPersonalCenterView.getGridPage(loader.view) > 1) {
			for (int i = 0; i < data.items.size(); i++) {
				WeShopPersonalCenterView.getGridGoods(loader.view).addAll(data.items.get(i).detail.goodsList);
			}
			// Rows are rebuilt from the whole goods list, not just the new page, so each later
			// page rebuilds the full grid.
			WeShopPersonalCenterView.setGridRows(loader.view, WeShopPersonalCenterView.toGridRows(loader.view, WeShopPersonalCenterView.getGridGoods(loader.view)));
			WeShopPersonalCenterView.getGridAdapter(loader.view).items = WeShopPersonalCenterView.getGridRows(loader.view);
			WeShopPersonalCenterView.getGridAdapter(loader.view).notifyDataSetChanged();
		} else {
			// On a first page that is not a refresh, goods are added to the existing list without
			// clearing it.
			if (!WeShopPersonalCenterView.isRefreshing(loader.view) || WeShopPersonalCenterView.getGridAdapter(loader.view) == null) {
				for (int i = 0; i < data.items.size(); i++) {
					for (int j = 0; j < data.items.get(i).detail.goodsList.size(); j++) {
						WeShopPersonalCenterView.getGridGoods(loader.view).add(data.items.get(i).detail.goodsList.get(j));
					}
				}
				WeShopPersonalCenterView.setGridRows(loader.view, WeShopPersonalCenterView.toGridRows(loader.view, WeShopPersonalCenterView.getGridGoods(loader.view)));
				WeShopPersonalCenterView.setGridAdapter(loader.view, new GridItemAdapter(loader.view, WeShopPersonalCenterView.getActivity(loader.view), WeShopPersonalCenterView.getGridRows(loader.view)));
				WeShopPersonalCenterView.getListView(loader.view).setAdapter(WeShopPersonalCenterView.getGridAdapter(loader.view));
			} else {
				// Clearing first keeps a refresh from showing the goods already in the list a
				// second time.
				WeShopPersonalCenterView.getGridGoods(loader.view).clear();
				for (int i = 0; i < data.items.size(); i++) {
					for (int j = 0; j < data.items.get(i).detail.goodsList.size(); j++) {
						WeShopPersonalCenterView.getGridGoods(loader.view).add(data.items.get(i).detail.goodsList.get(j));
					}
				}
				WeShopPersonalCenterView.setGridRows(loader.view, WeShopPersonalCenterView.toGridRows(loader.view, WeShopPersonalCenterView.getGridGoods(loader.view)));
				WeShopPersonalCenterView.getGridAdapter(loader.view).items = WeShopPersonalCenterView.getGridRows(loader.view);
				WeShopPersonalCenterView.getGridAdapter(loader.view).notifyDataSetChanged();
				// Only this branch resets the refresh flag; the other branches leave it as it is.
				WeShopPersonalCenterView.setRefreshing(loader.view, false);
			}
		}

		// Visibility follows the goods count.
		if (WeShopPersonalCenterView.getGridGoods(loader.view).size() > 0) {
			WeShopPersonalCenterView.getListView(loader.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(loader.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getEmptyView(loader.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(loader.view).setVisibility(View.GONE);
		}

	}
}

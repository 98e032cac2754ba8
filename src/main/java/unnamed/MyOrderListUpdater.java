package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopMyOrderView;

/**
 * Appends a loaded page of orders to the order view and binds it to the list. The loading flag is
 * always cleared, even when the page is empty.
 */
public final class MyOrderListUpdater implements Runnable {

	private WeShopMyOrderView view;
	
	public MyOrderListUpdater(WeShopMyOrderView view) {
		this.view = view;
	}

	public final void run() {
		WeShopMyOrderView.getLoadingView(view).setVisibility(View.GONE);
		// An empty later page leaves the list and the adapter untouched; page 1 builds a new adapter
		// even when empty, so a reload that finds no orders shows the empty list.
		if (WeShopMyOrderView.getOrderData(view).orders.size() > 0 || WeShopMyOrderView.getPage(view) == 1) {
			for (WeShopOrder order : WeShopMyOrderView.getOrderData(view).orders) {
				WeShopMyOrderView.getOrderItems(view).add(order);
			}
			// Later pages reuse the existing adapter; page 1 builds a new one.
			if (WeShopMyOrderView.getPage(view) > 1) {
				WeShopMyOrderView.getAdapter(view).items = WeShopMyOrderView.getOrderItems(view);
				WeShopMyOrderView.getAdapter(view).notifyDataSetChanged();
			} else {
				WeShopMyOrderView.setAdapter(view, new OrderListAdapter(view, WeShopMyOrderView.getActivity(view), WeShopMyOrderView.getDataSource(view), WeShopMyOrderView.getOrderItems(view)));
				WeShopMyOrderView.getListView(view).setAdapter(WeShopMyOrderView.getAdapter(view));
			}
		}
		WeShopMyOrderView.setLoading(view, false);
	}
}

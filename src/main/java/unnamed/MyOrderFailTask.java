package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopMyOrderView;

/**
 * Hides the loading view and shows the status message of the loaded order list through the order view.
 */
final class MyOrderFailTask implements Runnable {
	private MyOrderLoader holder;

	MyOrderFailTask(MyOrderLoader loader) {
		holder = loader;
	}

	public final void run() {
		WeShopMyOrderView.getLoadingView(holder.orderView).setVisibility(View.GONE);
		WeShopMyOrderView.showMessage(holder.orderView, WeShopMyOrderView.getActivity(holder.orderView), WeShopMyOrderView.getOrderData(holder.orderView).status.message);
	}
}

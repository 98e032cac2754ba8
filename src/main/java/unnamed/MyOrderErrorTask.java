package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopMyOrderView;

/**
 * Hides the loading view and shows the message of the exception that stopped loading; getMessage()
 * may return null.
 */
final class MyOrderErrorTask implements Runnable {
	private MyOrderLoader holder;
	private Exception error;

	MyOrderErrorTask(MyOrderLoader loader, Exception e) {
		holder = loader;
		error = e;
	}

	public final void run() {
		WeShopMyOrderView.getLoadingView(holder.orderView).setVisibility(View.GONE);
		WeShopMyOrderView.showMessage(holder.orderView, WeShopMyOrderView.getActivity(holder.orderView), error.getMessage());
	}
}

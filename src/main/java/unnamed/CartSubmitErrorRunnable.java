/*
 * Shows the status message of a refused cart submit. It reaches the cart view through the
 * submitting runnable, its task and that task's click listener.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopOrderCartView;

final class CartSubmitErrorRunnable implements Runnable {
	private CartSubmitRunnable holder;
	private CartSubmitResult result;

	CartSubmitErrorRunnable(CartSubmitRunnable runnable, CartSubmitResult result) {
		holder = runnable;
		this.result = result;
	}

	public final void run() {
		WeShopOrderCartView.showMessage(holder.task.clickListener.cartView, WeShopOrderCartView.getActivity(holder.task.clickListener.cartView), result.status.message);
	}
}

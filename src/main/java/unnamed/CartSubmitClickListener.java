/*
 * Starts an order submit when tapped. With a receiver set, it shows the progress dialog and posts
 * a submit task to the view's handler; without one it only prompts for an address.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopOrderCartView;

public final class CartSubmitClickListener implements View.OnClickListener {
	final WeShopOrderCartView cartView;

	public CartSubmitClickListener(WeShopOrderCartView view) {
		this.cartView = view;
	}

	public final void onClick(View view) {
		if (WeShopOrderCartView.getCartInfo(cartView).receiver != null) {
			WeShopOrderCartView.getProgressDialog(cartView).show();
			WeShopOrderCartView.getHandler(cartView).post(new CartSubmitTask(this));
		} else {
			WeShopOrderCartView.showMessage(cartView, WeShopOrderCartView.getActivity(cartView), "请填写收货地址！");
		}
	}
}

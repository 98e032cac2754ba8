/*
 * On a tap, opens the cart's link action through Navigator from the cart view's activity, with no
 * extra argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopOrderCartView;

public final class CartOrderClickListener implements View.OnClickListener {
	private WeShopOrderCartView view;

	public CartOrderClickListener(WeShopOrderCartView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		Navigator.open(WeShopOrderCartView.getActivity(view), WeShopOrderCartView.getCartInfo(view).linkAction, null);
	}
}

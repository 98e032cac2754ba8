/*
 * Collects the ids of the chosen cart items into one comma-joined parameter and hands a checkout
 * action to the Navigator, or asks the user to choose items when none are chosen.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopCartView;

/**
 * Opens the checkout (action 1306) of the chosen cart items; the cart waits for it to return.
 */
public final class CartCheckoutClickListener implements View.OnClickListener {
	private WeShopCartView cartView;

	public CartCheckoutClickListener(WeShopCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public final void onClick(View view) {
		StringBuilder ids = new StringBuilder();
		for (CartItem item : WeShopCartView.getItems(cartView)) {
			if (item.selected) {
				// A comma goes only between ids: chosen ids 5 and 9 give "5,9", with no leading or
				// trailing comma.
				ids.append(ids.length() > 0 ? "," : "").append(item.id);
			}
		}
		if (ids.length() == 0) {
			new AlertDialog.Builder(view.getContext()).setMessage(R.string.cart_choose_items)
					.setPositiveButton(android.R.string.ok, new CartDialogDismissListener(cartView)).show();
			// Returning here keeps an empty checkout from opening.
			return;
		}
		ActionItem action = new ActionItem();
		action.actionType = 1306;
		action.actionParam = "CartItemIds=" + ids;
		action.title = view.getContext().getString(R.string.checkout);
		WeShopCartView.setLoading(cartView, true);
		Navigator.open(WeShopCartView.getContext(cartView), action, null);
	}
}

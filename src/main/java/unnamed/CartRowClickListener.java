package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2966092.view.WeShopCartView;

/**
 * A tap on a cart item chooses it for the checkout or leaves it out; the total follows.
 */
public final class CartRowClickListener implements AdapterView.OnItemClickListener {
	private WeShopCartView cartView;

	public CartRowClickListener(WeShopCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CartItem item = WeShopCartView.getItems(cartView).get(position);
		if (item.count > 0) {
			item.selected = !item.selected;
			WeShopCartView.updateTotal(cartView);
			WeShopCartView.getCartAdapter().notifyDataSetChanged();
		}
	}
}

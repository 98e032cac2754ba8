/*
 * Reacts to activity results for the cart view by reloading the cart under two independent
 * request-code checks.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopCartView;

public final class CartActivityResultListener implements ActivityResultListener {

	private WeShopCartView view;
	
	public CartActivityResultListener(WeShopCartView aView) {
		view = aView;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {	
		// Request 60123 with result 10009 reloads the cart.
		if (requestCode == 60123 && resultCode == 10009) {
			WeShopCartView.reloadCart(view);
		}
		// Request 60234 acts only while the view is loading: it clears the flag, reloads and
		// restores the check icon.
		if (requestCode == 60234 && WeShopCartView.isLoading(view)) {
			WeShopCartView.setLoading(view, false);
			WeShopCartView.reloadCart(view);
			WeShopCartView.getCheckIcon(view).setImageDrawable(WeShopCartView.getContext(view).getResources().getDrawable(R.drawable.shopping_cart_check));
		}				
	}	
}

/*
 * Builds the cart list from the view's cart result: it either shows the empty-cart layout and
 * hides the list, header and footer, or flattens the groups into one item list bound to a new
 * CartListAdapter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopCartView;

import java.util.ArrayList;

/**
 * Fills the cart list from the loaded cart result
 *
 */
public final class CartRefreshRunnable implements Runnable {
	private WeShopCartView view;

	public CartRefreshRunnable(WeShopCartView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
        // A failed status with a non-null empty list skips this branch and binds an empty adapter.
        if (WeShopCartView.getCartResult(view).groups == null
        	|| (WeShopCartView.getCartResult(view).status.success && WeShopCartView.getCartResult(view).groups.size() == 0)) {
            view.findViewById(R.id.shopping_cart_empty).setVisibility(View.VISIBLE);
            view.findViewById(R.id.product_list).setVisibility(View.GONE);            
            view.findViewById(R.id.cart_header_layout).setVisibility(View.GONE);            
            view.findViewById(R.id.cart_footer_layout).setVisibility(View.GONE);     
        }
        else {
    		ArrayList groups = WeShopCartView.getCartResult(view).groups;
    		CartItem item;
    		WeShopCartView.setItems(view, new ArrayList());
    		for (int i = 0; i < groups.size(); i++) {
    			item = new CartItem();
    			item.title = ((CartGroup)groups.get(i)).title;   
    			item.id = ((CartGroup)groups.get(i)).id;
    			item.price = ((CartGroup)groups.get(i)).price;

    			// With more than one group each group is preceded by a header CartItem holding its
    			// title, id and price; a single group lists only its items. E.g. groups of 2 and 3
    			// items give 7 entries.
    			if (WeShopCartView.getCartResult(view).groups.size() != 1) {
    				WeShopCartView.getItems(view).add(item);	 
    			}

    			for (int j = 0; j < ((CartGroup)groups.get(i)).items.size(); j++) {
    				WeShopCartView.getItems(view).add(((CartGroup)groups.get(i)).items.get(j));
    			}
    		}
    		// The total restarts at 0.00 every time the list is rebuilt.
    		WeShopCartView.getTotalView(view).setText("0.00");
    		WeShopCartView.setCartAdapter(new CartListAdapter(view, WeShopCartView.getContext(view), WeShopCartView.getItems(view)));
    		WeShopCartView.getListView(view).setAdapter(WeShopCartView.getCartAdapter());        	
        }
	}
}

/*
 * Shows the cart view's flat list of rows in a ListView; header and item rows share one layout and
 * are told apart by a count of 0.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopCartView;

/**
 * The cart's rows: a shop's header (title and subtotal) or an item with its price, count and
 * whether it is chosen.
 */
public final class CartListAdapter extends BaseAdapter {
	private WeShopCartView cartView;
	private Context context;
	private ArrayList<CartItem> items;

	public CartListAdapter(WeShopCartView cartView, Context context, ArrayList<CartItem> items) {
		this.cartView = cartView;
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return items.get(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused, so every view in the row is set on each call; otherwise values
		// from an earlier row would show.
		View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.weshop_cart_item, parent, false);
		CartItem item = items.get(position);
		CheckBox check = (CheckBox) row.findViewById(R.id.cart_item_check);
		// A count of 0 marks a shop header: it hides the check box and, below, shows a bare
		// subtotal such as 12.50, while an item shows ¥3.00 x 2.
		check.setVisibility(item.count == 0 ? View.GONE : View.VISIBLE);
		check.setChecked(item.selected);
		((TextView) row.findViewById(R.id.cart_item_title)).setText(item.title);
		((TextView) row.findViewById(R.id.cart_item_price)).setText(item.count == 0 ? String.format("%.2f", item.price)
				: String.format("¥%.2f x %d", item.price, item.count));
		return row;
	}
}

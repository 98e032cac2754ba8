package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cart items of one shop: the shop's title and id, their subtotal and the items.
 */
public final class CartGroup implements Serializable {
	public String title;
	public long id;
	public double price;
	public ArrayList<CartItem> items = new ArrayList<CartItem>();

	CartGroup(ResponseNode node) {
		title = node.getString("Title");
		id = node.getLong("Id");
		price = Double.parseDouble(node.getString("Price"));
		ResponseNode list = node.getChild("Items");
		if (list != null) {
			for (ResponseNode item : list.getChildren("Item")) {
				items.add(new CartItem(item));
			}
		}
	}
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

/**
 * One of the goods a user's home page lists: its pictures, name, price and the action that opens
 * it.
 */
public final class GoodsItem implements Serializable {
	public final ArrayList<String> images;
	public final String name;
	public final Price price;
	public final ActionItem link;

	GoodsItem(ResponseNode node) {
		images = OrderItem.texts(node, "Images");
		name = node.getString("Name");
		price = new Price(node.getString("Price"));
		link = new ActionItem(ResponseNode.child(node, "Link"));
	}

	/** An amount of money. */
	public static final class Price implements Serializable {
		public final double amount;

		Price(String text) {
			amount = text.length() == 0 ? 0 : Double.parseDouble(text);
		}

		public String format() {
			return String.format(Locale.US, "¥%.2f", amount);
		}
	}
}

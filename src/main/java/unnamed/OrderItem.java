package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of an order's detail: one of its goods (with productInfo), or the order's summary row
 * (without).
 */
public final class OrderItem implements Serializable {
	public OrderGoods productInfo;
	public String imagePath;
	public String badge;
	public String title;
	public String subtitle;
	public Price price;
	public int quantity;
	public ArrayList<ActionItem> actions;

	public OrderItem(ResponseNode node) {
		ResponseNode product = node.getChild("ProductInfo");
		productInfo = product == null ? null : new OrderGoods(product);
		imagePath = node.getString("ImagePath");
		badge = node.getString("Badge");
		title = node.getString("Title");
		subtitle = node.getString("Subtitle");
		price = new Price(node.getChild("Price"));
		quantity = node.getInt("Quantity");
		actions = node.getActionItems("Actions");
	}
}

package unnamed;

import java.io.Serializable;

/**
 * A row of the cart or of the checkout. Cart rows: title, id, price, count (0 for a shop's header
 * row) and whether it is chosen. Checkout rows: a shop row has a group title, its subtotal as price
 * and the group key; an item row has spec, count, shipping, weight and its remark and discount.
 */
public final class CartItem implements Serializable {
	public String title = "";
	public long id;
	public double price;
	public String imageUrl = "";
	public boolean selected;
	/** null for item rows. */
	public String groupTitle;
	public String spec = "";
	public int count;
	public String shippingName = "";
	public Amount weight;
	public boolean hasShipping;
	public int groupKey;
	public int remarkFlag;
	public String remarkText = "";
	public int discountFlag;
	public String discountText = "";

	public CartItem() {
	}

	CartItem(ResponseNode node) {
		title = node.getString("Title");
		id = node.getLong("Id");
		price = Double.parseDouble(node.getString("Price"));
		imageUrl = node.getString("ImageUrl");
		groupTitle = node.getChild("GroupTitle") == null ? null : node.getString("GroupTitle");
		spec = node.getString("Spec");
		count = node.getInt("Count");
		shippingName = node.getString("ShippingName");
		weight = new Amount(node.getChild("Weight"));
		hasShipping = node.getBoolean("HasShipping");
		groupKey = node.getInt("GroupKey");
		remarkFlag = node.getInt("RemarkFlag");
		remarkText = node.getString("RemarkText");
		discountFlag = node.getInt("DiscountFlag");
		discountText = node.getString("DiscountText");
	}
}

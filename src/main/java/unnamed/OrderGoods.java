package unnamed;

import java.io.Serializable;

/**
 * One of the goods of an order: its picture, its price text and the item and order it belongs to.
 */
public final class OrderGoods implements Serializable {
	public String imageUrl;
	public String price;
	public long itemId;
	public long orderId;

	public OrderGoods(ResponseNode node) {
		imageUrl = node.getString("ImageUrl");
		price = node.getString("Price");
		itemId = node.getLong("ItemId");
		orderId = node.getLong("OrderId");
	}
}

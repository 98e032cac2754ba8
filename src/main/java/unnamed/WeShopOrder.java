/*
 * Builds one order from a response node: the ids as longs, the title and shop name as strings, the
 * Status child as an OrderState, each Item under Goods as an OrderGoods, and the action items
 * under Actions.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order in the order list: its goods, shop, state, and the actions its row offers.
 */
public final class WeShopOrder implements Serializable {
	public long id;
	public String title;
	public String shopName;
	public long sellerId;
	public OrderState status;
	public ArrayList<OrderGoods> goods = new ArrayList<OrderGoods>();
	public ArrayList<ActionItem> actions;

	public WeShopOrder(ResponseNode node) {
		id = node.getLong("Id");
		title = node.getString("Title");
		shopName = node.getString("ShopName");
		sellerId = node.getLong("SellerId");
		status = new OrderState(node.getChild("Status"));
		ResponseNode list = node.getChild("Goods");
		// A missing Goods node leaves goods as the empty list, never null.
		if (list != null) {
			for (ResponseNode item : list.getChildren("Item")) {
				goods.add(new OrderGoods(item));
			}
		}
		actions = node.getActionItems("Actions");
	}
}

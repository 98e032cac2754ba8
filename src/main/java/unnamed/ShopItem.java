package unnamed;

import java.util.ArrayList;

/**
 * One item of a shop's search answer: title, price, picture and the action that opens it.
 */
public final class ShopItem {
	public String title;
	public String price;
	public String imageUrl;
	public ActionItem action;

	ShopItem(ResponseNode node) {
		title = node.getString("Title");
		price = node.getString("Price");
		imageUrl = node.getString("ImageUrl");
		ArrayList<ActionItem> actions = node.getActionItems("Action");
		action = actions.isEmpty() ? new ActionItem() : actions.get(0);
	}
}

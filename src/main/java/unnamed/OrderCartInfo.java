package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The checkout of chosen cart items: its id, the rows by shop, the goods total and the freight to
 * the default receiver (null when the account has none), and the token that makes a submit count
 * once.
 */
public final class OrderCartInfo implements Serializable {
	public ApiResult status;
	public String cartId;
	public String orderIdentity;
	public ShippingAddress receiver;
	public boolean hasReceiver;
	public ActionItem linkAction;
	public double goodsTotal;
	public double freight;
	public ArrayList<CartItem> items = new ArrayList<CartItem>();

	public OrderCartInfo(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		cartId = root.getString("CartID");
		orderIdentity = root.getString("OrderIdentity");
		receiver = ShippingAddress.read(root, "Receiver");
		hasReceiver = root.getBoolean("HasReceiver");
		ArrayList<ActionItem> links = root.getActionItems("LinkAction");
		linkAction = links.isEmpty() ? new ActionItem() : links.get(0);
		goodsTotal = root.getString("GoodsTotal").length() == 0 ? 0 : Double.parseDouble(root.getString("GoodsTotal"));
		freight = root.getString("Freight").length() == 0 ? 0 : Double.parseDouble(root.getString("Freight"));
		ResponseNode list = root.getChild("Items");
		if (list != null) {
			for (ResponseNode node : list.getChildren("Item")) {
				items.add(new CartItem(node));
			}
		}
	}
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A buy-now order to confirm: the item and count, prices, the default address (null when none)
 * and the action that chooses another.
 */
public final class OrderConfirmResult implements Serializable {
	public ApiResult status;
	public long itemId;
	public int count;
	public String title;
	public String price;
	public String freight;
	public String total;
	public ShippingAddress address;
	public ActionItem addressLink;

	public OrderConfirmResult(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		itemId = root.getLong("ItemID");
		count = root.getInt("Count");
		title = root.getString("Title");
		price = root.getString("Price");
		freight = root.getString("Freight");
		total = root.getString("Total");
		address = ShippingAddress.read(root, "Address");
		ArrayList<ActionItem> links = root.getActionItems("AddressLink");
		addressLink = links.isEmpty() ? new ActionItem() : links.get(0);
	}
}

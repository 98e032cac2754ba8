package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The shopping cart of the account: its items grouped by shop.
 */
public final class CartResult implements Serializable {
	public ApiResult status;
	public ArrayList<CartGroup> groups = new ArrayList<CartGroup>();

	public CartResult(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		ResponseNode list = root.getChild("Groups");
		if (list != null) {
			for (ResponseNode node : list.getChildren("Group")) {
				groups.add(new CartGroup(node));
			}
		}
	}
}

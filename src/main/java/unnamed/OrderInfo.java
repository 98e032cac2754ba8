/*
 * Parses a response root into its status, a WeShopOrder for each Item under Orders, and the paging
 * info.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the user's orders.
 */
public final class OrderInfo implements Serializable {
	public final ApiResult status;
	public final ArrayList<WeShopOrder> orders = new ArrayList<WeShopOrder>();
	public final PageInfo paging;

	public OrderInfo(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		ResponseNode list = root.getChild("Orders");
		// A missing Orders node leaves the list empty rather than failing.
		if (list != null) {
			for (ResponseNode item : list.getChildren("Item")) {
				orders.add(new WeShopOrder(item));
			}
		}
		paging = new PageInfo(root.getChild("PageInfo"));
	}
}

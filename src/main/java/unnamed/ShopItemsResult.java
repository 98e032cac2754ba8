/*
 * Parses one page of a shop item search from a response tree: the status, each Item child of Items
 * as a ShopItem, and the paging info.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One page of a shop's item search.
 */
public final class ShopItemsResult {
	public ApiResult status;
	public ArrayList<ShopItem> items = new ArrayList<ShopItem>();
	public PageInfo paging;

	public ShopItemsResult(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		ResponseNode list = root.getChild("Items");
		// Without an Items node the item list stays empty.
		if (list != null) {
			for (ResponseNode node : list.getChildren("Item")) {
				items.add(new ShopItem(node));
			}
		}
		paging = new PageInfo(root.getChild("PageInfo"));
	}
}

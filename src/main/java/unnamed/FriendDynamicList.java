/*
 * Parses a response node into a feed page: the status from StatusInfo, then one entry per Item
 * child of Items; with no Items the list stays empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the friend feed.
 */
public final class FriendDynamicList implements Serializable {
	public final ApiResult status;
	public final ArrayList<FriendDynamic> items = new ArrayList<FriendDynamic>();

	FriendDynamicList(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		ResponseNode list = root.getChild("Items");
		if (list != null) {
			for (ResponseNode node : list.getChildren("Item")) {
				items.add(new FriendDynamic(node));
			}
		}
	}
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a user's home page: its rows, the paging, and whether the viewer follows the user.
 */
public final class ListResult implements Serializable {
	public final ApiResult status;
	public final ArrayList<OrderItem> items = new ArrayList<OrderItem>();
	public final PageInfo paging;
	public final FollowState followState;

	public ListResult(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		for (ResponseNode item : ResponseNode.child(root, "Items").getChildren("Item")) {
			items.add(new OrderItem(item));
		}
		paging = new PageInfo(root.getChild("PageInfo"));
		followState = new FollowState(ResponseNode.child(root, "FollowState"));
	}

	/** Whether the viewer follows the page's user, the user's follower count and the relation. */
	public static final class FollowState implements Serializable {
		public boolean followed;
		public int followerCount;
		public String relationId;
		public final UserInfo user = new UserInfo();

		FollowState(ResponseNode node) {
			followed = node.getBoolean("Followed");
			followerCount = node.getInt("FollowerCount");
			relationId = node.getString("RelationId");
			user.userId = ResponseNode.child(node, "User").getLong("UserId");
		}
	}
}

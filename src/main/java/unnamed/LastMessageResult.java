package unnamed;

import java.util.ArrayList;

/**
 * A page of the recent conversations, each with its last message and unread count.
 */
public final class LastMessageResult {
	public final ApiResult status;
	public final ArrayList<MessageItem> items;
	public final PageInfo paging;

	LastMessageResult(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		items = MessageItem.list(root.getChild("Items"));
		paging = new PageInfo(root.getChild("PageInfo"));
	}
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a chat's history, newest first, with the pictures that its messages show.
 */
public final class MessageResult implements Serializable {
	public final ApiResult status;
	public final ArrayList<MessageItem> messages;
	public final ArrayList<PictureItem> pictures = new ArrayList<PictureItem>();
	public final PageInfo paging;

	MessageResult(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		messages = MessageItem.list(root.getChild("Messages"));
		ResponseNode list = root.getChild("Pictures");
		if (list != null) {
			for (ResponseNode node : list.getChildren("Item")) {
				pictures.add(new PictureItem(node));
			}
		}
		paging = new PageInfo(root.getChild("PageInfo"));
	}
}

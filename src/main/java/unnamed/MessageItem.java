package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A message of a chat, or a conversation of the recent list (title, unread count, last message).
 * The no-argument item (id 0) is the "load more" row of a chat.
 */
public final class MessageItem implements Serializable {
	public long id;
	/** The sender. */
	long userId;
	boolean fromOther;
	String avatarUrl = "";
	String content = "";
	String timeText = "";
	long pictureId;
	String title = "";
	int unreadCount;

	public MessageItem() {
	}

	MessageItem(ResponseNode node) {
		id = node.getLong("Id");
		userId = node.getLong("UserId");
		fromOther = node.getBoolean("FromOther");
		avatarUrl = node.getString("AvatarUrl");
		content = node.getString("Content");
		timeText = node.getString("TimeText");
		pictureId = node.getLong("PictureId");
		title = node.getString("Title");
		unreadCount = node.getInt("UnreadCount");
	}

	static ArrayList<MessageItem> list(ResponseNode items) {
		ArrayList<MessageItem> list = new ArrayList<MessageItem>();
		if (items != null) {
			for (ResponseNode node : items.getChildren("Item")) {
				list.add(new MessageItem(node));
			}
		}
		return list;
	}
}

package unnamed;

import java.util.ArrayList;

/**
 * One comment on an item or a shop: its author, text, time, pictures and count.
 */
public final class CommentItem {
	long commentId;
	long parentId;
	long userId;
	int replyCount;
	/** The author's badge: 0 none, 1 and others two kinds of verified user. */
	int status;
	String avatarUrl;
	String nickname;
	String content;
	String time;
	ArrayList<ImageEntry> images;
	/** A comment that waits for the viewer's approval. */
	boolean approvable;

	CommentItem(ResponseNode node) {
		commentId = node.getLong("CommentId");
		parentId = node.getLong("ParentId");
		userId = node.getLong("UserId");
		replyCount = node.getInt("ReplyCount");
		status = node.getInt("Status");
		avatarUrl = node.getString("AvatarUrl");
		nickname = node.getString("Nickname");
		content = node.getString("Content");
		time = node.getString("Time");
		images = images(node.getChild("Images"));
		approvable = node.getBoolean("Approvable");
	}

	/** The pictures of an "Images" element: Item elements with Url and SourceId. */
	static ArrayList<ImageEntry> images(ResponseNode list) {
		ArrayList<ImageEntry> images = new ArrayList<ImageEntry>();
		if (list != null) {
			for (ResponseNode node : list.getChildren("Item")) {
				ImageEntry entry = new ImageEntry();
				entry.url = node.getString("Url");
				entry.sourceId = node.getString("SourceId");
				images.add(entry);
			}
		}
		return images;
	}
}

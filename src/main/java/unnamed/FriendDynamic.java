package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of the friend feed. Its type picks the row: 0 text, 1 pictures with captions, 2 a
 * shared link, 3 a reply, 4 a picture grid.
 */
public final class FriendDynamic implements Serializable {
	int type;
	String nickname;
	String avatarUrl;
	String time;
	String content;
	int commentCount;
	ArrayList<ImageEntry> images;
	/** Captions of the pictures, or the title of a link. */
	ArrayList<String> texts = new ArrayList<String>();
	String reply;
	/** What a tap on the entry opens. */
	ActionItem action;

	FriendDynamic(ResponseNode node) {
		type = node.getInt("Type");
		nickname = node.getString("Nickname");
		avatarUrl = node.getString("AvatarUrl");
		time = node.getString("Time");
		content = node.getString("Content");
		commentCount = node.getInt("CommentCount");
		images = CommentItem.images(node.getChild("Images"));
		ResponseNode list = node.getChild("Texts");
		if (list != null) {
			for (ResponseNode text : list.getChildren("Item")) {
				texts.add(text.text.trim());
			}
		}
		reply = node.getString("Reply");
		ResponseNode actionNode = node.getChild("ActionItem");
		action = actionNode == null ? null : new ActionItem(actionNode);
	}
}

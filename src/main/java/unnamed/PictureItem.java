package unnamed;

import java.io.Serializable;

/**
 * A picture sent in a chat: its image, title and description.
 */
public final class PictureItem implements Serializable {
	long id;
	String imageUrl;
	String title;
	Detail detail = new Detail();

	PictureItem(ResponseNode node) {
		id = node.getLong("Id");
		imageUrl = node.getString("ImageUrl");
		title = node.getString("Title");
		detail.text = node.getString("Detail");
	}

	/** The description of a picture. */
	static final class Detail implements Serializable {
		String text;

		String getText() {
			return text;
		}
	}
}

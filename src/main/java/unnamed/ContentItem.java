package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item of a module block or a content list: picture, title, summary and the link it opens.
 */
public final class ContentItem implements Serializable {
	public String image;
	public String title;
	public String summary;
	public final Link link = new Link();

	/** What the item links to: its type (2 an article), the article, and the action to open. */
	public static final class Link implements Serializable {
		public int type;
		public Article article;
		public ActionItem action;
	}

	/** An article's picture, or its gallery's cover. */
	public static final class Article implements Serializable {
		public String image;
		public Gallery gallery;
	}

	public static final class Gallery implements Serializable {
		public String cover;
	}

	public ContentItem(ResponseNode node) {
		image = node.getString("Image");
		title = node.getString("Title");
		summary = node.getString("Summary");
		ResponseNode link = node.getChild("Link");
		if (link != null) {
			this.link.type = link.getInt("Type");
			ResponseNode article = link.getChild("Article");
			if (article != null) {
				this.link.article = new Article();
				this.link.article.image = article.getString("Image");
				if (article.getChild("Gallery") != null) {
					this.link.article.gallery = new Gallery();
					this.link.article.gallery.cover = article.getChild("Gallery").getString("Cover");
				}
			}
			if (link.getChild("Action") != null) {
				this.link.action = new ActionItem(link.getChild("Action"));
			}
		}
	}

	/** The items of an element's Items list. */
	public static ArrayList<ContentItem> list(ResponseNode parent) {
		ArrayList<ContentItem> items = new ArrayList<ContentItem>();
		if (parent.getChild("Items") != null) {
			for (ResponseNode node : parent.getChild("Items").getChildren("Item")) {
				items.add(new ContentItem(node));
			}
		}
		return items;
	}
}

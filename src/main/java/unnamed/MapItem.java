package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item of a gallery or a map list: its title, its picture, its map info (where it is) and the
 * actions it opens.
 */
public final class MapItem implements Serializable {
	public String title;
	public String imageUrl;
	public Content content;
	public ArrayList<ActionItem> actions;

	public MapItem(ResponseNode node) {
		title = node.getString("Title");
		imageUrl = node.getString("ImageUrl");
		content = new Content(node.getChild("Content"));
		actions = node.getActionItems("Actions");
	}

	/** What the place shows. */
	public static final class Content implements Serializable {
		public MapInfo mapInfo;

		Content(ResponseNode node) {
			mapInfo = new MapInfo(node == null ? null : node.getChild("MapInfo"));
		}
	}

	/** Where a place is (degrees as text, "" when unknown), its title, and the id of its card. */
	public static final class MapInfo implements Serializable {
		public String placeId = "";
		public String latitude = "";
		public String longitude = "";
		public String title = "";

		MapInfo(ResponseNode node) {
			if (node != null) {
				placeId = node.getString("PlaceId");
				latitude = node.getString("Latitude");
				longitude = node.getString("Longitude");
				title = node.getString("Title");
			}
		}
	}
}

package unnamed;

import java.util.ArrayList;

/** An item of a gallery or map list: its title, its picture and the actions it opens. */
public final class MapItem {
	public String title;
	public String imageUrl;
	public ArrayList<ActionItem> actions;

	public MapItem(ResponseNode node) {
		title = node.getString("Title");
		imageUrl = node.getString("ImageUrl");
		actions = node.getActionItems("Actions");
	}
}

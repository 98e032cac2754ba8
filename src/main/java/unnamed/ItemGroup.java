package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A titled group of actions: a home entry, or the tabs of a screen opened from it.
 */
public final class ItemGroup implements Serializable {
	public String title = "";
	public String iconUrl = "";
	public ArrayList items = new ArrayList();

	public ItemGroup() {
	}

	public ItemGroup(ResponseNode node) {
		title = node.getString("Title");
		iconUrl = node.getString("IconUrl");
		items = node.getActionItems("ActionItems");
	}

	@Override
	public String toString() {
		return title;
	}
}

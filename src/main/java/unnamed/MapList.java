package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The answer of a map list: its status and its places (extra "MapList").
 */
public final class MapList implements Serializable {
	public ApiResult status;
	public ArrayList<MapItem> items = new ArrayList<MapItem>();

	public MapList(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		ResponseNode list = root.getChild("Items");
		if (list != null) {
			for (ResponseNode node : list.getChildren("Item")) {
				items.add(new MapItem(node));
			}
		}
	}
}

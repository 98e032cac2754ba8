package unnamed;

import java.util.ArrayList;

/**
 * A page of a gallery list: its header, its items (with actions) or plain entries, and the paging.
 */
public final class GalleryData {
	public final ApiResult status;
	public final String header;
	public final ArrayList<MapItem> items = new ArrayList<MapItem>();
	public final ArrayList<GalleryEntry> entries = new ArrayList<GalleryEntry>();
	public final PageInfo paging;

	public GalleryData(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		header = root.getString("Header");
		paging = new PageInfo(root.getChild("PageInfo"));
		ResponseNode list = root.getChild("Items");
		if (list != null) {
			for (ResponseNode node : list.getChildren("Item")) {
				items.add(new MapItem(node));
			}
		}
		list = root.getChild("Entries");
		if (list != null) {
			for (ResponseNode node : list.getChildren("Item")) {
				entries.add(new GalleryEntry(node));
			}
		}
	}
}

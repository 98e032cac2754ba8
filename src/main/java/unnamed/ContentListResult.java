package unnamed;

import java.util.ArrayList;

/**
 * A page of a list under a post (its comments or its shares); nextParam is null on the last page.
 */
public final class ContentListResult {
	public final ApiResult status;
	public final Data data = new Data();
	public final PageInfo paging;

	ContentListResult(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		ResponseNode node = root.getChild("Data");
		ResponseNode page = node == null ? null : node.getChild("Page");
		ResponseNode items = page == null ? null : page.getChild("Items");
		if (items != null) {
			for (ResponseNode item : items.getChildren("Item")) {
				data.page.items.add(new ListItem(item.getString("Title"), item.getString("Summary")));
			}
		}
		if (page != null && page.getChild("NextParam") != null) {
			data.page.nextParam = page.getString("NextParam");
		}
		paging = new PageInfo(root.getChild("PageInfo"));
	}

	/** The data of the answer. */
	public static final class Data {
		public final Page page = new Page();
	}

	/** The rows of the page. */
	public static final class Page {
		public final ArrayList<ListItem> items = new ArrayList<ListItem>();
		public String nextParam;
	}
}

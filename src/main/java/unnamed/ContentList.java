/*
 * Parses one page of a content list: the status, the items through ContentItem.list, and the
 * paging.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One page of a content list.
 */
public final class ContentList {
	public final ApiResult status;
	public final ArrayList<ContentItem> items;
	public final PageInfo pageInfo;

	public ContentList(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		// With no Items element this gives an empty list.
		items = ContentItem.list(root);
		pageInfo = new PageInfo(root.getChild("PageInfo"));
	}
}

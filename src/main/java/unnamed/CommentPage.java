/*
 * Builds one page of comments from a response root: the status from StatusInfo, one CommentItem
 * per Item under Comments, then the paging from PageInfo.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of comments with its paging.
 */
public final class CommentPage {
	public final ApiResult status;
	public final ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
	public final PageInfo paging;

	CommentPage(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		ResponseNode items = root.getChild("Comments");
		// Without a Comments element the list stays empty rather than null.
		if (items != null) {
			for (ResponseNode node : items.getChildren("Item")) {
				comments.add(new CommentItem(node));
			}
		}
		paging = new PageInfo(root.getChild("PageInfo"));
	}
}

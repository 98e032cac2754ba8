package unnamed;

import java.io.Serializable;

/**
 * The paging of a list answer: the page it holds, how many there are, and the cursors of lists that
 * page by cursor.
 */
public final class PageInfo implements Serializable {
	public int currentPage;
	public int pageCount;
	public String cursor = "";
	public String nextCursor = "";

	public PageInfo(ResponseNode node) {
		if (node != null) {
			currentPage = node.getInt("CurrentPage");
			pageCount = node.getInt("PageCount");
			cursor = node.getString("Cursor");
			nextCursor = node.getString("NextCursor");
		}
	}
}

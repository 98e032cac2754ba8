package unnamed;

/**
 * A row of a post's list: a title line and a summary.
 */
public class ListItem {
	public final String title;
	public final String summary;

	public ListItem(String title, String summary) {
		this.title = title;
		this.summary = summary;
	}
}

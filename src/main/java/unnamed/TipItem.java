package unnamed;

/**
 * The last row of a post's list while it has more pages; a tap loads the next one.
 */
public final class TipItem extends ListItem {

	public TipItem(String text) {
		super(text, "");
	}
}

package unnamed;

/**
 * A picture of an item and its caption.
 */
public final class ThumbItem {
	public String imageUrl;
	public String label;

	public ThumbItem(String imageUrl, String label) {
		this.imageUrl = imageUrl;
		this.label = label;
	}
}

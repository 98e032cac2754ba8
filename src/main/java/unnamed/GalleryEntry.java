package unnamed;

/** A plain picture of a gallery list, with its caption. */
public final class GalleryEntry {
	public final String title;
	public final String imageUrl;

	public GalleryEntry(ResponseNode node) {
		title = node.getString("Title");
		imageUrl = node.getString("ImageUrl");
	}
}

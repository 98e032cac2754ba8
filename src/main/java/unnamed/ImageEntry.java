package unnamed;

import java.io.Serializable;

/**
 * One picture of an image grid: its URL and the image source that the viewer opens for it.
 */
public final class ImageEntry implements Serializable {
	public String url = "";
	public String sourceId = "";
}

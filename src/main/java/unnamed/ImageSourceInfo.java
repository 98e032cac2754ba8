package unnamed;

import java.util.ArrayList;

/** The pictures of an image source, its title and the actions the viewer offers with them. */
public final class ImageSourceInfo {
	public final ApiResult status;
	public final String title;
	public final ArrayList<ImageEntry> images = new ArrayList<ImageEntry>();
	public final ArrayList<ActionItem> actions;

	public ImageSourceInfo(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		title = root.getString("Title");
		actions = root.getActionItems("Actions");
		ResponseNode list = root.getChild("Images");
		if (list != null) {
			for (ResponseNode node : list.getChildren("Item")) {
				ImageEntry image = new ImageEntry();
				image.url = node.getString("Url");
				image.sourceId = node.getString("SourceID");
				images.add(image);
			}
		}
	}
}

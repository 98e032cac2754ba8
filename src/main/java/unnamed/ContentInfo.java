package unnamed;

import java.io.Serializable;

/**
 * A content page as the server shows it: its status and the HTML of its detail.
 */
public final class ContentInfo implements Serializable {
	public final ApiResult status;
	public final Detail detail = new Detail();

	ContentInfo(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		ResponseNode node = root.getChild("Detail");
		if (node != null) {
			detail.html = node.getString("Html");
		}
	}

	/** The body of the page. */
	public static final class Detail implements Serializable {
		public String html = "";
	}
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An action form (the share form among them): its fields and where it is sent; as the answer to a
 * sent form, the page to open next (url).
 */
public final class ShareResponse implements Serializable {
	public final ApiResult status;
	/** The server path of the page to open next, or null. */
	public final String url;
	/** The server path the form is sent to. */
	public final String submitUrl;
	public final ArrayList<CheckInfo> items = new ArrayList<CheckInfo>();

	public ShareResponse(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		url = root.getString("Url").length() > 0 ? root.getString("Url") : null;
		submitUrl = root.getString("SubmitUrl");
		if (root.getChild("Items") != null) {
			for (ResponseNode node : root.getChild("Items").getChildren("Item")) {
				items.add(new CheckInfo(node));
			}
		}
	}
}

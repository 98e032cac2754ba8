package unnamed;

import java.io.Serializable;

/**
 * The answer to a share request: it opens as the share form.
 */
public final class ShareResponse implements Serializable {
	public final ApiResult status;

	ShareResponse(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
	}
}

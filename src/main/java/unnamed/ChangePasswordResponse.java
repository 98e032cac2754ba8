package unnamed;

/**
 * The answer of a change of password: its status.
 */
public final class ChangePasswordResponse {
	public final ApiResult status;

	public ChangePasswordResponse(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
	}
}

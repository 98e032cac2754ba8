package unnamed;

/**
 * The answer of the shop login by phone: the status and the shop user.
 */
public final class LoginResult {
	public final ApiResult status;
	public final UserInfo userInfo = new UserInfo();

	public LoginResult(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		userInfo.userId = ResponseNode.child(root, "UserInfo").getLong("UserId");
	}
}

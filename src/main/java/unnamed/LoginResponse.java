package unnamed;

/**
 * The answer of a log in, a registration or a change of user name: the status and the new login
 * string.
 */
public final class LoginResponse {
	public final ApiResult status;
	public final String loginString;

	public LoginResponse(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		loginString = root.getString("LoginString");
	}
}

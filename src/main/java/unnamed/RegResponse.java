/*
 * Reads the auto-registration JSON text into a status and the new account's login fields.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The JSON answer of auto-registration: its status and the new account.
 */
public final class RegResponse {
	public final ApiResult status = new ApiResult(null);
	public final String loginString;
	public final String username;
	public final String password;

	public RegResponse(String json) throws Exception {
		JSONObject root = new JSONObject(json);
		// A missing "status" object or "ok" flag throws out of the constructor; missing message or
		// account fields become "" through optString.
		JSONObject statusJson = root.getJSONObject("status");
		status.success = statusJson.getBoolean("ok");
		status.message = statusJson.optString("msg");
		loginString = root.optString("loginStr");
		username = root.optString("username");
		password = root.optString("password");
	}
}

package unnamed;

import org.json.JSONObject;

/**
 * A JSON answer that carries only its status.
 */
public final class SimpleResponse {
	public final ApiResult status = new ApiResult(null);

	public SimpleResponse(String json) throws Exception {
		JSONObject statusJson = new JSONObject(json).getJSONObject("status");
		status.success = statusJson.getBoolean("ok");
		status.message = statusJson.optString("msg");
	}
}

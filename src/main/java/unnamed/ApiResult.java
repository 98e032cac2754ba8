package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The StatusInfo of an answer: whether it succeeded, the message to show and the actions that the
 * server offers with it.
 */
public class ApiResult implements Serializable {
	public boolean success;
	public String message = "";
	public boolean hideRetry;
	public ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
	/** Not 0: the message shows as the alert screen, which returns a code above 0, or opens the first action. */
	public int resultCode;

	/** Reads a StatusInfo element; a missing one reads as a failure without a message. */
	public ApiResult(ResponseNode statusInfo) {
		if (statusInfo != null) {
			success = statusInfo.getBoolean("Success");
			message = statusInfo.getString("Message");
			hideRetry = statusInfo.getBoolean("HideRetry");
			actionItems = statusInfo.getActionItems("ActionItems");
			resultCode = statusInfo.getInt("ResultCode");
		}
	}
}

package unnamed;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * What to open: a screen code with its parameters, the identity of its target, and how to show
 * it. Every list of actions that the server sends is a list of these.
 */
public final class ActionItem implements Serializable {
	public int zid;
	public int actionId;
	public String sourceId = "";
	/** The screen code that Navigator dispatches on. */
	public int actionType;
	/** The query fragment handed to the server, "a=1&b=2". */
	public String actionParam = "";
	public String title = "";
	public String iconUrl = "";
	public String moduleUrl = "";
	public boolean keepHistory;
	/** 1 keeps a content page's link bar shown. */
	public int toolbarType;
	public boolean isDefault;
	public boolean enabled = true;
	public boolean confirmed;
	public boolean selected;
	public ArrayList<String> payTypeList = new ArrayList<String>();

	public ActionItem() {
	}

	public ActionItem(ResponseNode node) {
		zid = node.getInt("ZID");
		actionId = node.getInt("ActionID");
		sourceId = node.getString("SourceID");
		actionType = node.getInt("ActionType");
		actionParam = node.getString("ActionParam");
		title = node.getString("Title");
		iconUrl = node.getString("IconUrl");
		moduleUrl = node.getString("ModuleUrl");
		keepHistory = node.getBoolean("KeepHistory");
		toolbarType = node.getInt("ToolbarType");
		isDefault = node.getBoolean("IsDefault");
		enabled = node.getChild("Enabled") == null || node.getBoolean("Enabled");
		confirmed = node.getBoolean("Confirmed");
		selected = node.getBoolean("Selected");
		ResponseNode payTypes = node.getChild("PayTypeList");
		if (payTypes != null) {
			for (ResponseNode payType : payTypes.getChildren("PayType")) {
				payTypeList.add(payType.text.trim());
			}
		}
	}

	/** The identity of the action as a query, for requests that send it back. */
	public String toParam() {
		return "ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + URLEncoder.encode(sourceId) + "&ActionType=" + actionType
				+ "&ActionParam=" + URLEncoder.encode(actionParam);
	}
}

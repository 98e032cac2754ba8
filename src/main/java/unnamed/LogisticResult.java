package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order's logistics: a tab for each of its parcels and the records of the parcel asked for,
 * newest first.
 */
public final class LogisticResult implements Serializable {
	public final ApiResult status;
	public final ArrayList<ActionItem> tabs;
	public final Info info = new Info();

	/** The records of one parcel. */
	public static final class Info implements Serializable {
		public final ArrayList<LogisticItem> items = new ArrayList<LogisticItem>();
	}

	public LogisticResult(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		tabs = root.getActionItems("Tabs");
		ResponseNode list = root.getChild("Info") == null ? null : root.getChild("Info").getChild("Items");
		if (list != null) {
			for (ResponseNode item : list.getChildren("Item")) {
				info.items.add(new LogisticItem(item));
			}
		}
	}
}

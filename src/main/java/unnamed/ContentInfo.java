package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A content page (or a post): its title, the HTML of its detail, the web address of its original,
 * the actions that its "action:N" links run and the action groups that its "actionitems:N" links
 * open.
 */
public final class ContentInfo implements Serializable {
	public final ApiResult status;
	public final String title;
	public final Detail detail = new Detail();
	public final String orgUrl;
	public final ArrayList<ActionItem> actionItems;
	public final ArrayList<ItemGroup> actionGroups = new ArrayList<ItemGroup>();

	public ContentInfo(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		title = root.getString("Title");
		ResponseNode node = root.getChild("Detail");
		if (node != null) {
			detail.html = node.getString("Html");
		}
		orgUrl = root.getString("OrgUrl");
		actionItems = root.getActionItems("ActionItems");
		ResponseNode groups = root.getChild("ActionGroups");
		if (groups != null) {
			for (ResponseNode group : groups.getChildren("Group")) {
				actionGroups.add(new ItemGroup(group));
			}
		}
	}

	/** The body of the page. */
	public static final class Detail implements Serializable {
		public String html = "";
	}
}

package unnamed;

import java.util.ArrayList;

/**
 * A content page: its title, its HTML, the web address of its original, the actions that its
 * "action:N" links run and the action groups that its "actionitems:N" links open.
 */
public final class ContentInfo {
	public final ApiResult status;
	public final String title;
	public final String html;
	public final String orgUrl;
	public final ArrayList<ActionItem> actionItems;
	public final ArrayList<ItemGroup> actionGroups = new ArrayList<ItemGroup>();

	public ContentInfo(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		title = root.getString("Title");
		html = root.getString("Html");
		orgUrl = root.getString("OrgUrl");
		actionItems = root.getActionItems("ActionItems");
		ResponseNode groups = root.getChild("ActionGroups");
		if (groups != null) {
			for (ResponseNode group : groups.getChildren("Group")) {
				actionGroups.add(new ItemGroup(group));
			}
		}
	}
}

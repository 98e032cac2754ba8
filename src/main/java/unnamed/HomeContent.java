package unnamed;

import java.util.ArrayList;

/**
 * What the home screen shows: the group grid, the menu list, the splash image with its actions,
 * and whether the account entries are hidden.
 */
public final class HomeContent {
	public final ApiResult status;
	public ArrayList groups = new ArrayList();
	public ArrayList<ActionItem> menu = new ArrayList<ActionItem>();
	public boolean hideAccount;
	public int appMode;
	/** The source of the shop's "my orders" list, which the order shortcuts open. */
	public String myOrdersSourceId;
	public final SplashConfig config = new SplashConfig();

	/** The splash image: its URL, the actions a tap opens, and its type (0: a tap opens them). */
	public static final class SplashConfig {
		public int type;
		public String imageUrl = "";
		public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	}

	public HomeContent(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		ResponseNode groupList = root.getChild("Groups");
		if (groupList != null) {
			for (ResponseNode node : groupList.getChildren("Group")) {
				groups.add(new ItemGroup(node));
			}
		}
		menu = root.getActionItems("Menu");
		hideAccount = root.getBoolean("HideAccount");
		appMode = root.getInt("AppMode");
		myOrdersSourceId = root.getString("MyOrdersSourceId");
		ResponseNode splash = root.getChild("Splash");
		if (splash != null) {
			config.type = splash.getInt("Type");
			config.imageUrl = splash.getString("ImageUrl");
			config.actions = splash.getActionItems("ActionItems");
		}
	}
}

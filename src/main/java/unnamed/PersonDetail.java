package unnamed;

/**
 * A person's page: name, picture and introduction; the status lists what can be done with the person.
 */
public final class PersonDetail {
	public final ApiResult status;
	public final String nickname;
	public final String avatarUrl;
	public final String intro;

	PersonDetail(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		// A good page's actions join its status, so that its menu lists them.
		if (status.success) {
			status.actionItems = root.getActionItems("ActionItems");
		}
		nickname = root.getString("Nickname");
		avatarUrl = root.getString("AvatarUrl");
		intro = root.getString("Intro");
	}
}

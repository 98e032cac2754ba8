package unnamed;

/**
 * The card of a place: its picture, name, address, summary and phone.
 */
public final class MapCard {
	public ApiResult status;
	public String imageUrl;
	public String name;
	public String address;
	public String summary;
	public String phone;

	public MapCard(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		imageUrl = root.getString("ImageUrl");
		name = root.getString("Name");
		address = root.getString("Address");
		summary = root.getString("Summary");
		phone = root.getString("Phone");
	}
}

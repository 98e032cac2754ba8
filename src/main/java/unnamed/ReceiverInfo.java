package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A receiver address; as an answer also the user's list of them (addresses), or the address saved.
 */
public final class ReceiverInfo implements Serializable {
	public ApiResult status;
	public ArrayList<ReceiverInfo> addresses = new ArrayList<ReceiverInfo>();
	public int id;
	public String name = "";
	public String mobile = "";
	public String phone = "";
	public String postCode = "";
	public int cityId;
	/** The province, city and district names. */
	public String region = "";
	public String street = "";
	/** The whole address: region and street. */
	public String address = "";
	public boolean isDefault;

	public ReceiverInfo() {
	}

	public ReceiverInfo(ResponseNode node) {
		status = new ApiResult(node.getChild("StatusInfo"));
		ResponseNode list = node.getChild("Addresses");
		if (list != null) {
			for (ResponseNode item : list.getChildren("Item")) {
				addresses.add(new ReceiverInfo(item));
			}
		}
		id = node.getInt("Id");
		name = node.getString("Name");
		mobile = node.getString("Mobile");
		phone = node.getString("Phone");
		postCode = node.getString("PostCode");
		cityId = node.getInt("CityId");
		region = node.getString("Region");
		street = node.getString("Street");
		address = node.getString("Address");
		isDefault = node.getBoolean("IsDefault");
	}
}

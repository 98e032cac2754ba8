package unnamed;

import java.util.ArrayList;

/**
 * A receiver address; as an answer also the user's list of them (addresses), or the address saved.
 */
public final class ReceiverInfo extends ShippingAddress {
	public ApiResult status;
	public ArrayList<ReceiverInfo> addresses = new ArrayList<ReceiverInfo>();
	public String postCode = "";
	/** The province, city and district names. */
	public String region = "";
	public String street = "";
	public boolean isDefault;

	public ReceiverInfo() {
		super(new ResponseNode("Address"));
	}

	public ReceiverInfo(ResponseNode node) {
		super(node);
		status = new ApiResult(node.getChild("StatusInfo"));
		ResponseNode list = node.getChild("Addresses");
		if (list != null) {
			for (ResponseNode item : list.getChildren("Item")) {
				addresses.add(new ReceiverInfo(item));
			}
		}
		postCode = node.getString("PostCode");
		region = node.getString("Region");
		street = node.getString("Street");
		isDefault = node.getBoolean("IsDefault");
	}
}

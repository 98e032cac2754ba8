package unnamed;

import java.io.Serializable;

/**
 * A delivery address of the account: receiver, phone numbers, address and the city that prices
 * the freight.
 */
public class ShippingAddress implements Serializable {
	public int id;
	public int cityId;
	public String name = "";
	public String mobile = "";
	public String phone = "";
	public String address = "";

	public ShippingAddress(ResponseNode node) {
		id = node.getInt("Id");
		cityId = node.getInt("CityId");
		name = node.getString("Name");
		mobile = node.getString("Mobile");
		phone = node.getString("Phone");
		address = node.getString("Address");
	}

	/** The address read from the named child, or null when the answer has none. */
	static ShippingAddress read(ResponseNode root, String name) {
		ResponseNode node = root.getChild(name);
		return node == null ? null : new ShippingAddress(node);
	}
}

package unnamed;

import java.util.ArrayList;

/**
 * The freight of a checkout to a city: one quote per shop, named by the shop's first item.
 */
public final class FreightResponse {
	public ApiResult status;
	public ArrayList<FreightEntry> items = new ArrayList<FreightEntry>();

	public FreightResponse(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		ResponseNode list = root.getChild("Items");
		if (list != null) {
			for (ResponseNode node : list.getChildren("Item")) {
				items.add(new FreightEntry(node));
			}
		}
	}
}

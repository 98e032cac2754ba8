/*
 * Reads a city list answer: its status, whether the places have sub-places, and one CityItem per
 * Item element under Cities.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The places under one place of the city picker (the provinces under 0).
 */
public final class CityListResult implements Serializable {
	public final ApiResult status;
	public final boolean hasSubCities;
	public final ArrayList<CityItem> cities = new ArrayList<CityItem>();

	public CityListResult(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		hasSubCities = root.getBoolean("HasSubCities");
		ResponseNode list = root.getChild("Cities");
		// A missing Cities element leaves the list empty rather than failing.
		if (list != null) {
			for (ResponseNode item : list.getChildren("Item")) {
				cities.add(new CityItem(item));
			}
		}
	}
}

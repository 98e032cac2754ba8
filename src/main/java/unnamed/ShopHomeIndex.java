package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shop's home: its title and logo, the query that names it in searches, and its filters
 * (categories by SourceID, tags by ActionParam).
 */
public final class ShopHomeIndex implements Serializable {
	public ApiResult status;
	public String title;
	public String logoUrl;
	public String shopQuery;
	public ArrayList<ActionItem> filters;

	public ShopHomeIndex(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		title = root.getString("Title");
		logoUrl = root.getString("LogoUrl");
		shopQuery = root.getString("ShopQuery");
		filters = root.getActionItems("Filters");
	}
}

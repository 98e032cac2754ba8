package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item's details: the goods and the actions of its buy and open buttons.
 */
public final class WeShopItemInfo implements Serializable {
	public ApiResult status;
	public Commodity commodity;
	public ActionItem buyAction;
	public ActionItem commodityAction;

	public WeShopItemInfo(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		commodity = new Commodity(ResponseNode.child(root, "Commodity"));
		buyAction = first(root.getActionItems("BuyAction"));
		commodityAction = first(root.getActionItems("CommodityAction"));
	}

	private static ActionItem first(ArrayList<ActionItem> actions) {
		return actions.isEmpty() ? null : actions.get(0);
	}
}

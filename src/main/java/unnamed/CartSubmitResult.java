package unnamed;

import java.util.ArrayList;

/**
 * The answer to an order submit: the trades made, and whether and how they are to be paid.
 */
public final class CartSubmitResult {
	public ApiResult status;
	public boolean needPay;
	/** The trade ids, comma separated. */
	public String tradeIds;
	public ArrayList<String> payTypes = new ArrayList<String>();

	public CartSubmitResult(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		needPay = root.getBoolean("NeedPay");
		tradeIds = root.getString("TIDs");
		ResponseNode list = root.getChild("PayTypeList");
		if (list != null) {
			for (ResponseNode node : list.getChildren("PayType")) {
				payTypes.add(node.text.trim());
			}
		}
	}
}

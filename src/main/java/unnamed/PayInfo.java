package unnamed;

/**
 * What the payment service is handed for the trades, and the signature its answer must carry.
 */
public final class PayInfo {
	public ApiResult status;
	public String orderInfo;
	public String key;

	public PayInfo(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		orderInfo = root.getString("OrderInfo");
		key = root.getString("Key");
	}
}

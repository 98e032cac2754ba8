package unnamed;

/**
 * How many goods the cart holds.
 */
public final class CartCountResult {
	public final ApiResult status;
	public final int count;

	public CartCountResult(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		count = root.getInt("Count");
	}
}

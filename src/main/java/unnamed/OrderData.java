package unnamed;

import java.util.ArrayList;

/**
 * An order's detail: its state, receiver, rows (goods, then the summary row), totals and actions
 * (the first one the main button, the second the refund).
 */
public final class OrderData {
	public final ApiResult status;
	public final String title;
	public final OrderState state;
	public final String receiver;
	public final ArrayList<OrderItem> items = new ArrayList<OrderItem>();
	public final Summary summary;
	public final Payment payment;
	public final ArrayList<ActionItem> actions;

	/** The counts of the summary row. */
	public static final class Summary {
		public final String count;
		public final String freight;
		public final String discount;

		Summary(ResponseNode node) {
			count = node.getString("Count");
			freight = node.getString("Freight");
			discount = node.getString("Discount");
		}
	}

	/** What was paid, and a note (the order's time). */
	public static final class Payment {
		public final String total;
		public final String note;

		Payment(ResponseNode node) {
			total = node.getString("Total");
			note = node.getString("Note");
		}
	}

	public OrderData(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		title = root.getString("Title");
		state = new OrderState(root.getChild("Status"));
		receiver = root.getString("Receiver");
		ResponseNode list = root.getChild("Items");
		if (list != null) {
			for (ResponseNode item : list.getChildren("Item")) {
				items.add(new OrderItem(item));
			}
		}
		ResponseNode none = new ResponseNode("");
		summary = new Summary(root.getChild("Summary") == null ? none : root.getChild("Summary"));
		payment = new Payment(root.getChild("Payment") == null ? none : root.getChild("Payment"));
		actions = root.getActionItems("Actions");
	}
}

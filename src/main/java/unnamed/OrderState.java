package unnamed;

import java.io.Serializable;

/**
 * The state of an order (unpaid, paid, shipped, done, refunding) as its code and the label shown.
 */
public final class OrderState implements Serializable {
	public final int code;
	private final String label;

	public OrderState(ResponseNode node) {
		code = node == null ? 0 : node.getInt("Code");
		label = node == null ? "" : node.getString("Label");
	}

	public String getLabel() {
		return label;
	}
}

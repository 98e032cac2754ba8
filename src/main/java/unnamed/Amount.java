package unnamed;

import java.io.Serializable;

/**
 * A number with its unit as the server writes it (a weight, a freight fee).
 */
public final class Amount implements Serializable {
	public String amount = "";
	public String unit = "";

	Amount(ResponseNode node) {
		if (node != null) {
			amount = node.getString("Amount");
			unit = node.getString("Unit");
		}
	}

	public String format() {
		return amount + unit;
	}
}

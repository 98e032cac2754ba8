package unnamed;

import java.io.Serializable;

/**
 * An amount of money as the server sends it, shown with the currency sign and two decimals.
 */
public final class Price implements Serializable {
	public String amount;

	public Price(ResponseNode node) {
		amount = node == null ? "" : node.getString("Amount");
	}

	public String format() {
		return amount.length() == 0 ? "" : String.format("¥%.2f", Double.parseDouble(amount));
	}
}

package unnamed;

/**
 * A freight quote: code 1 with the carrier's name and the fee, 0 free, -1 not delivered there.
 */
public final class FreightQuote {
	public int code;
	public String text;
	public Amount detail;

	FreightQuote(ResponseNode node) {
		code = node.getInt("Code");
		text = node.getString("Text");
		detail = new Amount(node.getChild("Detail"));
	}
}

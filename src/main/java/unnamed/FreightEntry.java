package unnamed;

/**
 * The freight quote for the shop of one item.
 */
public final class FreightEntry {
	public int itemId;
	public FreightQuote quote;

	FreightEntry(ResponseNode node) {
		itemId = node.getInt("ItemId");
		ResponseNode quoteNode = node.getChild("Quote");
		quote = new FreightQuote(quoteNode == null ? new ResponseNode("Quote") : quoteNode);
	}
}

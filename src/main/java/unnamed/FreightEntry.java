package unnamed;

/**
 * The freight quote for the shop of one item.
 */
public final class FreightEntry {
	public int itemId;
	public FreightQuote quote;

	FreightEntry(ResponseNode node) {
		itemId = node.getInt("ItemId");
		quote = new FreightQuote(ResponseNode.child(node, "Quote"));
	}
}

/*
 * Reads an item's goods from a response element and keeps each Image's address and caption in two
 * arrays that share indices.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The goods shown on an item's detail page: title, price, summary and pictures with their captions.
 */
public final class Commodity implements Serializable {
	public String title;
	public String price;
	public String summary;
	public String[] imageUrls;
	public String[] imageLabels;

	Commodity(ResponseNode node) {
		title = node.getString("Title");
		price = node.getString("Price");
		summary = node.getString("Summary");
		ResponseNode images = node.getChild("Images");
		// A missing Images element gives an empty list, so both arrays have length zero rather
		// than being null.
		ArrayList<ResponseNode> list = images == null ? new ArrayList<ResponseNode>() : images.getChildren("Image");
		imageUrls = new String[list.size()];
		imageLabels = new String[list.size()];
		// Index i of imageUrls and imageLabels describes the same picture; three Image elements
		// fill slots 0 to 2 of each.
		for (int i = 0; i < list.size(); i++) {
			imageUrls[i] = list.get(i).getString("ImageUrl");
			imageLabels[i] = list.get(i).getString("Label");
		}
	}
}

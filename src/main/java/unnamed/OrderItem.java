package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of a user's home page (type 3: a post with a product picture; type 4: a post with an
 * attachment and its pictures; its detail lists goods), the user of the user center with its
 * three entries, or a row of an order's detail: one of its goods (with productInfo), or the
 * order's summary row (without).
 */
public final class OrderItem implements Serializable {
	public final int type;
	public final User user;
	public final String text;
	public final Part product;
	public final Part extra;
	public final Detail detail;
	public final Entry firstEntry;
	public final Entry secondEntry;
	public final Entry thirdEntry;
	public OrderGoods productInfo;
	public String imagePath;
	public String badge;
	public String title;
	public String subtitle;
	public Price price;
	public int quantity;
	public ArrayList<ActionItem> actions;

	public OrderItem(ResponseNode node) {
		type = node.getInt("Type");
		user = new User(ResponseNode.child(node, "User"));
		text = node.getString("Text");
		product = new Part(ResponseNode.child(node, "Product"));
		extra = new Part(ResponseNode.child(node, "Extra"));
		detail = new Detail(ResponseNode.child(node, "Detail"));
		firstEntry = new Entry(ResponseNode.child(node, "FirstEntry"));
		secondEntry = new Entry(ResponseNode.child(node, "SecondEntry"));
		thirdEntry = new Entry(ResponseNode.child(node, "ThirdEntry"));
		ResponseNode product = node.getChild("ProductInfo");
		productInfo = product == null ? null : new OrderGoods(product);
		imagePath = node.getString("ImagePath");
		badge = node.getString("Badge");
		title = node.getString("Title");
		subtitle = node.getString("Subtitle");
		price = new Price(node.getChild("Price"));
		quantity = node.getInt("Quantity");
		actions = node.getActionItems("Actions");
	}

	/** The texts of the Item children of the named list. */
	static ArrayList<String> texts(ResponseNode node, String listName) {
		ArrayList<String> texts = new ArrayList<String>();
		for (ResponseNode item : ResponseNode.child(node, listName).getChildren("Item")) {
			texts.add(item.text.trim());
		}
		return texts;
	}

	/** The user who posted the row, or the user of the user center. */
	public static final class User implements Serializable {
		public final long uid;
		public final String nickname;
		public final String avatarUrl;

		User(ResponseNode node) {
			uid = node.getLong("Uid");
			nickname = node.getString("Nickname");
			avatarUrl = node.getString("AvatarUrl");
		}
	}

	/** A post's product or attachment: its pictures, summary and the action that opens it. */
	public static final class Part implements Serializable {
		public final ArrayList<String> images;
		public final String summary;
		public final boolean flagged;
		public final ActionItem link;

		Part(ResponseNode node) {
			images = texts(node, "Images");
			summary = node.getString("Summary");
			flagged = node.getBoolean("Flagged");
			link = new ActionItem(ResponseNode.child(node, "Link"));
		}
	}

	/** The goods of an order that the goods tab lists. */
	public static final class Detail implements Serializable {
		public final ArrayList<GoodsItem> goodsList = new ArrayList<GoodsItem>();

		Detail(ResponseNode node) {
			for (ResponseNode goods : ResponseNode.child(node, "GoodsList").getChildren("Item")) {
				goodsList.add(new GoodsItem(goods));
			}
		}
	}

	/** An entry of the user center: the action it opens (the second entry: its detail). */
	public static final class Entry implements Serializable {
		public final ActionItem action;
		public final ActionItem detailAction;

		Entry(ResponseNode node) {
			action = new ActionItem(ResponseNode.child(node, "Action"));
			detailAction = new ActionItem(ResponseNode.child(node, "DetailAction"));
		}
	}
}

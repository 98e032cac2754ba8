package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in's paths for shop home, search, items, cart, checkout and pay (issue 6): shops with
 * categories and tagged items, a cart per account, freight by city, and the orders made from a
 * checkout or a buy-now to one of the user's addresses, unpaid until the payment service reports
 * them paid. Addresses and orders are AfterPurchase's; a request is for AccountPaths.viewer's user.
 */
public final class Shop {
	/** The shop of the running stand-in. */
	public static Shop instance;

	/** An item for sale. */
	public static final class Item {
		public long id;
		public long shopId;
		public long categoryId;
		public String title;
		public String tag;
		public double price;
		public double weight;
	}

	public final LinkedHashMap<Long, String> shops = new LinkedHashMap<Long, String>();
	public final LinkedHashMap<Long, String> categories = new LinkedHashMap<Long, String>();
	public final LinkedHashMap<Long, Item> items = new LinkedHashMap<Long, Item>();
	/** Item id to count, by login string. */
	public final HashMap<String, LinkedHashMap<Long, Integer>> carts = new HashMap<String, LinkedHashMap<Long, Integer>>();
	/** Freight per shop by place id (a province prices its cities and districts); an absent place is not delivered to. */
	public final HashMap<Integer, Double> freightByCity = new HashMap<Integer, Double>();
	private final HashSet<String> openIdentities = new HashSet<String>();
	/** The trade ids that a payment's signature was issued for. */
	private final HashMap<String, String> paySigns = new HashMap<String, String>();

	/** The account's cart, item id to count. */
	public synchronized LinkedHashMap<Long, Integer> cart(String loginString) {
		LinkedHashMap<Long, Integer> cart = carts.get(loginString);
		if (cart == null) {
			cart = new LinkedHashMap<Long, Integer>();
			carts.put(loginString, cart);
		}
		return cart;
	}

	static void register(Backend backend) {
		Shop shop = new Shop();
		instance = shop;
		shop.shops.put(1L, "微店旗舰店");
		shop.shops.put(2L, "街角小店");
		shop.categories.put(1L, "服装");
		shop.categories.put(2L, "数码");
		for (long i = 1; i <= 48; i++) {
			shop.addItem(i, i <= 45 ? 1 : 2, i % 2 + 1, "商品" + i, i % 3 == 0 ? "new" : "", 10 + i, 0.5);
		}
		shop.freightByCity.put(1, 10.0);
		shop.freightByCity.put(2, 0.0);
		shop.freightByCity.put(3, 15.0);
		backend.home.addGroup("商城", new Object[] { "ActionType", 1300, "Title", "微店", "ActionParam", "ShopID=1" },
				new Object[] { "ActionType", 1300, "Title", "小店", "ActionParam", "ShopID=2" },
				new Object[] { "ActionType", 1302, "Title", "购物车" });
		backend.route("/weshop/shop/wsindex", shop::index);
		backend.route("/weshop/shop/WsSearchItems", shop::search);
		backend.route("/weshop/item/WsItemDetails", shop::details);
		backend.route("/weshop/order/WsShopCartAdd", r -> shop.withAccount(r, shop::addToCart));
		backend.route("/weshop/order/WsShopCartList", r -> shop.withAccount(r, shop::cartList));
		backend.route("/weshop/order/WsShopCartListSimple", r -> shop.withAccount(r, shop::cartCount));
		backend.route("/weshop/order/WsOrderCart", r -> shop.withAccount(r, shop::checkout));
		backend.route("/weshop/order/WsOrderCartYunfeiCalculator", shop::freight);
		backend.route("/weshop/order/WsOrderCartSubmit", r -> shop.withAccount(r, shop::submitCart));
		backend.route("/weshop/order/WsOrderConfirm", r -> shop.withAccount(r, shop::confirm));
		backend.route("/weshop/order/WsOrderSubmit", r -> shop.withAccount(r, shop::submitItem));
		backend.route("/weshop/order/WsOrderPayInfo", r -> shop.withAccount(r, shop::payInfo));
		backend.route("/weshop/order/WsPayNotify", shop::payNotify);
	}

	public Item addItem(long id, long shopId, long categoryId, String title, String tag, double price, double weight) {
		Item item = new Item();
		item.id = id;
		item.shopId = shopId;
		item.categoryId = categoryId;
		item.title = title;
		item.tag = tag;
		item.price = price;
		item.weight = weight;
		items.put(id, item);
		return item;
	}

	private interface AccountRoute {
		Xml handle(Backend.Request request, String login) throws Exception;
	}

	private synchronized Object withAccount(Backend.Request request, AccountRoute route) throws Exception {
		Accounts.Account account = AccountPaths.viewer(request);
		return account == null ? Xml.fail("请先登录") : route.handle(request, account.loginString);
	}

	private static String money(double value) {
		return String.format("%.2f", value);
	}

	private Xml index(Backend.Request request) {
		long id = request.intParam("ShopID", 1);
		if (!shops.containsKey(id)) {
			return Xml.fail("店铺不存在");
		}
		Xml xml = Xml.ok("").add("Title", shops.get(id)).add("LogoUrl", "/img/shop" + id + ".png").add("ShopQuery", "ShopID=" + id)
				.open("Filters").action("SourceID", 0, "Title", "全部");
		for (Map.Entry<Long, String> category : categories.entrySet()) {
			xml.action("SourceID", category.getKey(), "Title", category.getValue());
		}
		return xml.action("ActionParam", "new", "Title", "#新品").close("Filters");
	}

	/** A shop's items of a category (0: all), a tag and keywords, a page at a time. */
	private Xml search(Backend.Request request) {
		long shopId = request.intParam("ShopID", 1);
		long categoryId = request.intParam("cid", 0);
		String tag = request.param("tag").equals("null") ? "" : request.param("tag");
		ArrayList<Item> found = new ArrayList<Item>();
		for (Item item : items.values()) {
			if (item.shopId == shopId && (categoryId == 0 || item.categoryId == categoryId) && (tag.length() == 0 || tag.equals(item.tag))
					&& item.title.contains(request.param("keywords"))) {
				found.add(item);
			}
		}
		int size = request.intParam("PageSize", 20);
		int pageCount = Math.max(1, (found.size() + size - 1) / size);
		int page = Math.min(Math.max(1, request.intParam("CurrentPage", 1)), pageCount);
		Xml xml = Xml.ok("").open("Items");
		for (Item item : found.subList(Math.min((page - 1) * size, found.size()), Math.min(page * size, found.size()))) {
			xml.open("Item").add("Title", item.title).add("Price", money(item.price)).add("ImageUrl", "/img/item" + item.id + ".png")
					.open("Action").action("ActionType", 1301, "SourceID", item.id, "Title", item.title).close("Action").close("Item");
		}
		return xml.close("Items").open("PageInfo").add("CurrentPage", page).add("PageCount", pageCount).close("PageInfo");
	}

	private Xml details(Backend.Request request) {
		Item item = items.get((long) request.intParam("itemId", 0));
		if (item == null) {
			return Xml.failWithActions("商品已下架", false, x -> x.action("ActionType", 1300, "Title", "去店铺看看", "ActionParam", "ShopID=1"));
		}
		Xml xml = Xml.ok("").open("Commodity").add("Title", item.title).add("Price", money(item.price))
				.add("Summary", shops.get(item.shopId) + " · " + categories.get(item.categoryId)).open("Images");
		for (int i = 1; i <= 3; i++) {
			xml.open("Image").add("ImageUrl", "/img/item" + item.id + "_" + i + ".png").add("Label", "图" + i).close("Image");
		}
		return xml.close("Images").close("Commodity")
				.open("BuyAction").action("ActionType", 1303, "Title", "立即购买", "ActionParam", "?ItemID=" + item.id + "&Count=1").close("BuyAction")
				.open("CommodityAction").action("ActionType", 1305, "Title", "加入购物车", "ActionParam", "ItemID=" + item.id).close("CommodityAction");
	}

	private Xml addToCart(Backend.Request request, String login) {
		Item item = items.get((long) request.intParam("ItemID", 0));
		if (item == null) {
			return Xml.fail("商品已下架");
		}
		LinkedHashMap<Long, Integer> cart = cart(login);
		Integer count = cart.get(item.id);
		cart.put(item.id, (count == null ? 0 : count) + Math.max(1, request.intParam("Count", 1)));
		return Xml.ok("已加入购物车");
	}

	/** The cart's items grouped by shop, in the order they were added. */
	private LinkedHashMap<Long, ArrayList<Item>> byShop(Iterable<Long> itemIds) {
		LinkedHashMap<Long, ArrayList<Item>> groups = new LinkedHashMap<Long, ArrayList<Item>>();
		for (long id : itemIds) {
			Item item = items.get(id);
			if (!groups.containsKey(item.shopId)) {
				groups.put(item.shopId, new ArrayList<Item>());
			}
			groups.get(item.shopId).add(item);
		}
		return groups;
	}

	private Xml cartList(Backend.Request request, String login) {
		LinkedHashMap<Long, Integer> cart = cart(login);
		Xml xml = Xml.ok("").open("Groups");
		for (Map.Entry<Long, ArrayList<Item>> group : byShop(cart.keySet()).entrySet()) {
			double subtotal = 0;
			for (Item item : group.getValue()) {
				subtotal += item.price * cart.get(item.id);
			}
			xml.open("Group").add("Title", shops.get(group.getKey())).add("Id", group.getKey()).add("Price", money(subtotal)).open("Items");
			for (Item item : group.getValue()) {
				xml.open("Item").add("Title", item.title).add("Id", item.id).add("Price", money(item.price)).add("Count", cart.get(item.id))
						.add("ImageUrl", "/img/item" + item.id + ".png").close("Item");
			}
			xml.close("Items").close("Group");
		}
		return xml.close("Groups");
	}

	private Xml cartCount(Backend.Request request, String login) {
		int count = 0;
		for (int n : cart(login).values()) {
			count += n;
		}
		return Xml.ok("").add("Count", count);
	}

	/** The chosen cart items ("1,2"), or null when one is not in the cart. */
	private ArrayList<Long> chosen(String ids, String login) {
		ArrayList<Long> list = new ArrayList<Long>();
		for (String id : ids.split(",")) {
			if (id.length() == 0 || !cart(login).containsKey(Long.parseLong(id))) {
				return null;
			}
			list.add(Long.parseLong(id));
		}
		return list;
	}

	/** A shop's freight to a place (else to the place above it: 10101, 101, 1); null when not delivered to. */
	private Double freightTo(int cityId) {
		while (cityId >= 100 && !freightByCity.containsKey(cityId)) {
			cityId /= 100;
		}
		return freightByCity.get(cityId);
	}

	private static String freightText(Double fee) {
		return fee == null ? "暂不配送" : fee == 0 ? "包邮" : money(fee) + "元";
	}

	private Xml checkout(Backend.Request request, String login) {
		ArrayList<Long> ids = chosen(request.param("CartItemIds"), login);
		if (ids == null) {
			return Xml.fail("商品不在购物车中");
		}
		AfterPurchase.Address receiver = AfterPurchase.state.receiver(AccountPaths.viewer(request).userId, 0);
		Double fee = receiver == null ? Double.valueOf(0) : freightTo(receiver.cityId);
		String identity = UUID.randomUUID().toString();
		openIdentities.add(identity);
		Xml xml = Xml.ok("").add("CartID", request.param("CartItemIds")).add("OrderIdentity", identity).add("HasReceiver", receiver != null ? 1 : 0);
		if (receiver != null) {
			AfterPurchase.address(xml.open("Receiver"), receiver).close("Receiver");
		}
		xml.open("LinkAction").action("ActionType", 1300, "Title", "继续购物", "ActionParam", "ShopID=1").close("LinkAction").open("Items");
		double goods = 0;
		double freight = 0;
		int key = 0;
		for (Map.Entry<Long, ArrayList<Item>> group : byShop(ids).entrySet()) {
			double subtotal = 0;
			for (Item item : group.getValue()) {
				subtotal += item.price * cart(login).get(item.id);
			}
			goods += subtotal;
			freight += fee == null ? 0 : fee;
			xml.open("Item").add("GroupTitle", shops.get(group.getKey())).add("Id", group.getValue().get(0).id).add("Price", money(subtotal))
					.add("GroupKey", key).add("ShippingName", freightText(fee)).close("Item");
			for (Item item : group.getValue()) {
				xml.open("Item").add("Id", item.id).add("Title", item.title).add("Spec", item.title).add("Price", money(item.price))
						.add("Count", cart(login).get(item.id)).add("ShippingName", "快递").open("Weight").add("Amount", item.weight).add("Unit", "kg")
						.close("Weight").add("HasShipping", item == group.getValue().get(group.getValue().size() - 1) ? 1 : 0).add("GroupKey", key)
						.close("Item");
			}
			key++;
		}
		return xml.close("Items").add("GoodsTotal", money(goods)).add("Freight", money(freight));
	}

	/** One quote per shop of the checkout, named by the shop's first item. */
	private synchronized Xml freight(Backend.Request request) {
		Double fee = freightTo(request.intParam("cityId", 0));
		Xml xml = Xml.ok("").open("Items");
		ArrayList<Long> ids = new ArrayList<Long>();
		for (String id : request.param("cartId").split(",")) {
			ids.add(Long.parseLong(id));
		}
		for (ArrayList<Item> group : byShop(ids).values()) {
			xml.open("Item").add("ItemId", group.get(0).id).open("Quote").add("Code", fee == null ? -1 : fee == 0 ? 0 : 1)
					.add("Text", fee == null || fee == 0 ? freightText(fee) : "快递").open("Detail").add("Amount", fee == null ? "" : money(fee))
					.add("Unit", "元").close("Detail").close("Quote").close("Item");
		}
		return xml.close("Items");
	}

	/** Makes one order per shop of the goods to the user's receiver address of that id. */
	private Xml makeOrders(Backend.Request request, LinkedHashMap<Long, Integer> goods, int receiverId, double expectedTotal) {
		long user = AccountPaths.viewer(request).userId;
		AfterPurchase.Address receiver = receiverId == 0 ? null : AfterPurchase.state.receiver(user, receiverId);
		if (receiver == null) {
			return Xml.fail("请填写收货地址！");
		}
		Double fee = freightTo(receiver.cityId);
		if (fee == null) {
			return Xml.fail("该地区暂不配送");
		}
		LinkedHashMap<Long, ArrayList<Item>> groups = byShop(goods.keySet());
		double sum = fee * groups.size();
		for (long id : goods.keySet()) {
			sum += items.get(id).price * goods.get(id);
		}
		if (expectedTotal >= 0 && Math.abs(expectedTotal - sum) > 0.005) {
			return Xml.fail("订单金额已变化，请重新确认");
		}
		StringBuilder tids = new StringBuilder();
		int key = 0;
		for (Map.Entry<Long, ArrayList<Item>> group : groups.entrySet()) {
			AfterPurchase.Order order = AfterPurchase.state.addOrder(user, shops.get(group.getKey()), group.getKey());
			order.freight = fee;
			order.receiver = receiver.name + " " + receiver.mobile + " " + receiver.region + " " + receiver.street;
			order.comment = request.param("sellerComment_" + key++);
			for (Item item : group.getValue()) {
				order.addGoods(item.id, item.title, "/img/item" + item.id + ".png", item.price, goods.get(item.id));
			}
			tids.append(tids.length() > 0 ? "," : "").append(order.id);
		}
		return Xml.ok("下单成功").add("NeedPay", 1).add("TIDs", tids).open("PayTypeList").add("PayType", "支付宝").close("PayTypeList");
	}

	private Xml submitCart(Backend.Request request, String login) {
		ArrayList<Long> ids = chosen(request.param("CartID"), login);
		if (!openIdentities.contains(request.param("OrderIdentity"))) {
			return Xml.fail("订单已提交，请勿重复提交");
		}
		if (ids == null) {
			return Xml.fail("商品不在购物车中");
		}
		LinkedHashMap<Long, Integer> goods = new LinkedHashMap<Long, Integer>();
		for (long id : ids) {
			goods.put(id, cart(login).get(id));
		}
		Xml answer = makeOrders(request, goods, request.intParam("ReceiverId", 0), Double.parseDouble(request.param("Total")));
		if (answer.toString().contains("<Success>1")) {
			openIdentities.remove(request.param("OrderIdentity"));
			cart(login).keySet().removeAll(ids);
		}
		return answer;
	}

	private Xml confirm(Backend.Request request, String login) {
		Item item = items.get((long) request.intParam("ItemID", 0));
		if (item == null) {
			return Xml.fail("商品已下架");
		}
		int count = Math.max(1, request.intParam("Count", 1));
		AfterPurchase.Address receiver = AfterPurchase.state.receiver(AccountPaths.viewer(request).userId, 0);
		Double fee = receiver == null ? Double.valueOf(0) : freightTo(receiver.cityId);
		double freight = fee == null ? 0 : fee;
		Xml xml = Xml.ok("").add("ItemID", item.id).add("Count", count).add("Title", item.title).add("Price", money(item.price))
				.add("Freight", money(freight)).add("Total", money(item.price * count + freight));
		if (receiver != null) {
			AfterPurchase.address(xml.open("Address"), receiver).close("Address");
		}
		return xml.open("AddressLink").action("ActionType", receiver == null ? 211 : 210, "Title", receiver == null ? "添加收货地址" : "更换收货地址")
				.close("AddressLink");
	}

	private Xml submitItem(Backend.Request request, String login) {
		Item item = items.get((long) request.intParam("ItemID", 0));
		if (item == null) {
			return Xml.fail("商品已下架");
		}
		LinkedHashMap<Long, Integer> goods = new LinkedHashMap<Long, Integer>();
		goods.put(item.id, Math.max(1, request.intParam("Count", 1)));
		return makeOrders(request, goods, request.intParam("ReceiverId", 0), -1);
	}

	/** The order string for the payment service, signed, with the address it reports payment to. */
	private Xml payInfo(Backend.Request request, String login) {
		double total = 0;
		long user = AccountPaths.viewer(request).userId;
		for (String tid : request.param("TIDs").split(",")) {
			AfterPurchase.Order order = AfterPurchase.state.order(user, Long.parseLong(tid));
			if (order == null) {
				return Xml.fail("订单不存在");
			}
			if (order.state != AfterPurchase.UNPAID) {
				return Xml.fail("订单已支付");
			}
			total += order.total();
		}
		String sign = UUID.randomUUID().toString().replace("-", "");
		paySigns.put(sign, user + "|" + request.param("TIDs"));
		String info = "partner=\"weshop\"&out_trade_no=\"" + request.param("TIDs") + "\"&subject=\"微店订单\"&total_fee=\"" + money(total)
				+ "\"&pay_type=\"" + request.param("PayType") + "\"&notify_url=\"" + request.root + "/weshop/order/WsPayNotify\"&sign=\"" + sign + "\"";
		return Xml.ok("").add("OrderInfo", info).add("Key", sign);
	}

	/** The payment service reports the trades of a signed payment as paid. */
	private synchronized Xml payNotify(Backend.Request request) {
		String payment = paySigns.remove(request.param("sign"));
		if (payment == null || !payment.endsWith("|" + request.param("out_trade_no"))) {
			return Xml.fail("签名无效");
		}
		long user = Long.parseLong(payment.substring(0, payment.indexOf('|')));
		for (String tid : request.param("out_trade_no").split(",")) {
			AfterPurchase.state.order(user, Long.parseLong(tid)).state = AfterPurchase.PAID;
		}
		return Xml.ok("success");
	}
}

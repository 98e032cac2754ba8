package backend;

import java.util.ArrayList;

/**
 * The stand-in's paths for orders, logistics, addresses and cities (issue 7): each shop user's
 * orders with their state, goods, totals and parcels of logistics records; each user's receiver
 * addresses; a city tree of three levels. The shop's checkout adds its orders with addOrder.
 */
public final class AfterPurchase {
	public static final int UNPAID = 1, PAID = 2, SHIPPED = 3, DONE = 4, REFUNDING = 5;
	private static final String[] LABELS = { "", "待付款", "待发货", "已发货", "已完成", "退款中" };
	/** Id, parent id and name of each place: provinces, their cities and the cities' districts. */
	private static final String[] PLACES = { "1,0,广东省", "101,1,广州市", "10101,101,天河区", "10102,101,越秀区", "102,1,深圳市",
			"10201,102,南山区", "10202,102,福田区", "103,1,东莞市", "2,0,北京市", "201,2,北京市", "20101,201,朝阳区", "20102,201,海淀区",
			"3,0,浙江省", "301,3,杭州市", "30101,301,西湖区", "30102,301,上城区" };

	/** The stand-in's state, for tests and for the shop's checkout. */
	public static AfterPurchase state;
	public final ArrayList<Order> orders = new ArrayList<Order>();
	public final ArrayList<Address> addresses = new ArrayList<Address>();
	private long nextOrderId = 50001;
	private int nextAddressId = 1;

	/** One of an order's goods. */
	public static final class Goods {
		public long itemId;
		public String title;
		public String imageUrl;
		public double price;
		public int quantity;
	}

	/** An order: its goods and totals, its state and its parcels' logistics records (newest first). */
	public static final class Order {
		public final long id;
		public final long userId;
		public final long sellerId;
		public final String shopName;
		public int state = UNPAID;
		public double freight;
		public double discount;
		public String receiver = "";
		/** The buyer's remark to the seller. */
		public String comment = "";
		public String created = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
		public final ArrayList<Goods> goods = new ArrayList<Goods>();
		public final ArrayList<ArrayList<String[]>> parcels = new ArrayList<ArrayList<String[]>>();

		Order(long id, long userId, String shopName, long sellerId) {
			this.id = id;
			this.userId = userId;
			this.shopName = shopName;
			this.sellerId = sellerId;
			parcels.add(new ArrayList<String[]>());
		}

		public Order addGoods(long itemId, String title, String imageUrl, double price, int quantity) {
			Goods g = new Goods();
			g.itemId = itemId;
			g.title = title;
			g.imageUrl = imageUrl;
			g.price = price;
			g.quantity = quantity;
			goods.add(g);
			return this;
		}

		/** A logistics record of a parcel (from 1; a new parcel after the last), as the newest. */
		public Order addRecord(int parcel, String time, String text) {
			while (parcels.size() < parcel) {
				parcels.add(new ArrayList<String[]>());
			}
			parcels.get(parcel - 1).add(0, new String[] { time, text });
			return this;
		}

		public int count() {
			int n = 0;
			for (Goods g : goods) {
				n += g.quantity;
			}
			return n;
		}

		public double total() {
			double sum = freight - discount;
			for (Goods g : goods) {
				sum += g.price * g.quantity;
			}
			return sum;
		}
	}

	/** A receiver address of a user. */
	public static final class Address {
		public int id;
		public long userId;
		public String name, mobile, phone, postCode, region, street;
		public int cityId;
		public boolean isDefault;
	}

	/** Adds an order of the user, unpaid, to which the caller adds goods. */
	public synchronized Order addOrder(long userId, String shopName, long sellerId) {
		Order order = new Order(nextOrderId++, userId, shopName, sellerId);
		orders.add(order);
		return order;
	}

	/** The user's address of that id (0: the default one), or null. */
	synchronized Address receiver(long userId, int id) {
		for (Address a : addresses) {
			if (a.userId == userId && (id == 0 ? a.isDefault : a.id == id)) {
				return a;
			}
		}
		return null;
	}

	synchronized Order order(long userId, long id) {
		for (Order order : orders) {
			if (order.id == id && order.userId == userId) {
				return order;
			}
		}
		return null;
	}

	static void register(Backend backend) {
		AfterPurchase ap = new AfterPurchase();
		state = ap;
		backend.home.addGroup("我的订单", new Object[] { "ActionType", 10, "ActionID", 20, "Title", "我的订单" });
		backend.home.addGroup("收货地址", new Object[] { "ActionType", 210, "Title", "收货地址", "KeepHistory", 1 });
		backend.route("/weshop/order/WsOrderList", request -> {
			long userId = Long.parseLong("0" + request.param("UserID"));
			if (userId == 0) {
				return Xml.fail("请先登录");
			}
			// FilterType picks a state: 3 unpaid, 4 paid, 5 shipped, 6 received, 8 refunding (none: all).
			int filter = request.intParam("FilterType", 0);
			ArrayList<Order> mine = new ArrayList<Order>();
			synchronized (ap) {
				for (Order order : ap.orders) {
					if (order.userId == userId && (filter == 0 || order.state == (filter == 8 ? REFUNDING : filter - 2))) {
						mine.add(0, order);
					}
				}
			}
			int size = request.intParam("PageSize", 20), page = request.intParam("CurrentPage", 1);
			Xml xml = Xml.ok("").open("Orders");
			for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
				Order order = mine.get(i);
				xml.open("Item").add("Id", order.id).add("Title", order.goods.get(0).title).add("ShopName", order.shopName)
						.add("SellerId", order.sellerId);
				status(xml, order).open("Goods");
				for (Goods g : order.goods) {
					xml.open("Item").add("ImageUrl", g.imageUrl).add("Price", money(g.price)).add("ItemId", g.itemId)
							.add("OrderId", order.id).close("Item");
				}
				xml.close("Goods").open("Actions");
				payOrTrack(xml, order);
				if (order.state == SHIPPED) {
					xml.action("ActionType", 1402, "Title", "确认收货", "ActionParam", "Op=confirm&OID=" + order.id);
				}
				xml.close("Actions").close("Item");
			}
			return xml.close("Orders").open("PageInfo").add("CurrentPage", page).add("PageCount", (mine.size() + size - 1) / size)
					.close("PageInfo");
		});
		backend.route("/weshop/order/WsOrderDetail", request -> {
			Order order = ap.order(Long.parseLong("0" + request.param("UserID")), Long.parseLong("0" + request.param("OID")));
			if (order == null) {
				return Xml.fail("订单不存在");
			}
			Xml xml = Xml.ok("").add("Title", "订单号：" + order.id).add("Receiver", order.receiver);
			status(xml, order).open("Items");
			for (Goods g : order.goods) {
				xml.open("Item").open("ProductInfo").add("ImageUrl", g.imageUrl).add("Price", money(g.price)).add("ItemId", g.itemId)
						.add("OrderId", order.id).close("ProductInfo").add("ImagePath", g.imageUrl).add("Title", g.title)
						.add("Subtitle", order.shopName).open("Price").add("Amount", g.price).close("Price").add("Quantity", g.quantity)
						.open("Actions");
				if (order.state == DONE) {
					xml.action("ActionType", 1301, "Title", "再次购买", "SourceID", g.itemId);
				}
				xml.close("Actions").close("Item");
			}
			xml.open("Item").close("Item").close("Items");
			xml.open("Summary").add("Count", "共" + order.count() + "件商品").add("Freight", "运费：" + money(order.freight))
					.add("Discount", "优惠：" + money(order.discount)).close("Summary");
			xml.open("Payment").add("Total", (order.state == UNPAID ? "应付：" : "实付：") + money(order.total()))
					.add("Note", "下单时间：" + order.created).close("Payment").open("Actions");
			payOrTrack(xml, order);
			boolean refundable = order.state == PAID || order.state == SHIPPED;
			xml.action("ActionType", 1402, "Title", order.state == REFUNDING ? "退款中" : "申请退款", "ActionParam",
					"Op=refund&OID=" + order.id, "Enabled", refundable ? 1 : 0);
			if (order.state == SHIPPED) {
				xml.action("ActionType", 1402, "Title", "确认收货", "ActionParam", "Op=confirm&OID=" + order.id);
			}
			return xml.close("Actions");
		});
		backend.route("/weshop/order/WsOrderOperate", request -> {
			Order order = ap.order(Long.parseLong("0" + request.param("UserID")), Long.parseLong("0" + request.param("OID")));
			if (order == null) {
				return Xml.fail("订单不存在");
			}
			synchronized (ap) {
				if (request.param("Op").equals("refund") && (order.state == PAID || order.state == SHIPPED)) {
					order.state = REFUNDING;
					return Xml.ok("已申请退款，等待卖家处理");
				}
				if (request.param("Op").equals("confirm") && order.state == SHIPPED) {
					order.state = DONE;
					return Xml.ok("已确认收货");
				}
			}
			return Xml.fail("订单" + LABELS[order.state] + "，不能这样操作");
		});
		backend.route("/weshop/order/WsOrderLogistics", request -> {
			Order order = null;
			synchronized (ap) {
				for (Order o : ap.orders) {
					if (o.id == Long.parseLong("0" + request.param("OID"))) {
						order = o;
					}
				}
			}
			if (order == null) {
				return Xml.fail("订单不存在");
			}
			int parcel = request.intParam("Package", 1);
			if (parcel < 1 || parcel > order.parcels.size()) {
				return Xml.fail("包裹不存在");
			}
			Xml xml = Xml.ok("").open("Tabs");
			for (int i = 1; i <= order.parcels.size(); i++) {
				xml.action("ActionType", 1401, "Title", "包裹" + i, "ActionParam", "OID=" + order.id + "&Package=" + i);
			}
			xml.close("Tabs").open("Info").open("Items");
			for (String[] record : order.parcels.get(parcel - 1)) {
				xml.open("Item").add("Time", record[0]).add("Content", record[1]).close("Item");
			}
			return xml.close("Items").close("Info");
		});
		backend.route("/weshop/user/WsReceiverList", request -> {
			long userId = Long.parseLong("0" + request.param("UserID"));
			if (userId == 0) {
				return Xml.fail("请先登录");
			}
			Xml xml = Xml.ok("").open("Addresses");
			synchronized (ap) {
				for (Address a : ap.addresses) {
					if (a.userId == userId) {
						address(xml.open("Item"), a).close("Item");
					}
				}
			}
			return xml.close("Addresses");
		});
		backend.route("/weshop/user/WsReceiverSave", request -> {
			long userId = Long.parseLong("0" + request.param("UserID"));
			if (userId == 0) {
				return Xml.fail("请先登录");
			}
			String region = region(request.intParam("CityID", 0));
			if (request.param("Name").length() == 0) {
				return Xml.fail("请填写收货人姓名");
			}
			if (request.param("Mobile").length() == 0 && request.param("Phone").length() == 0) {
				return Xml.fail("请填写手机号码或固定电话");
			}
			if (region == null) {
				return Xml.fail("请选择所在地区");
			}
			if (request.param("Street").length() == 0) {
				return Xml.fail("请填写详细地址");
			}
			synchronized (ap) {
				Address a = null;
				boolean first = true;
				for (Address other : ap.addresses) {
					if (other.userId == userId) {
						first = false;
						if (other.id == request.intParam("ID", 0)) {
							a = other;
						}
					}
				}
				if (a == null) {
					if (request.intParam("ID", 0) != 0) {
						return Xml.fail("地址不存在");
					}
					a = new Address();
					a.id = ap.nextAddressId++;
					a.userId = userId;
					ap.addresses.add(a);
				}
				a.name = request.param("Name");
				a.mobile = request.param("Mobile");
				a.phone = request.param("Phone");
				a.postCode = request.param("PostCode");
				a.cityId = request.intParam("CityID", 0);
				a.region = region;
				a.street = request.param("Street");
				if (first || request.param("IsDefault").equals("1")) {
					for (Address other : ap.addresses) {
						other.isDefault = other.userId == userId ? other == a : other.isDefault;
					}
				}
				return address(Xml.ok("保存成功"), a);
			}
		});
		backend.route("/weshop/user/WsCityList", request -> {
			String parent = request.param("ParentID");
			if (!parent.equals("0") && place(Integer.parseInt(parent)) == null) {
				return Xml.fail("地区不存在");
			}
			Xml xml = Xml.ok("");
			int count = 0;
			xml.open("Cities");
			for (String place : PLACES) {
				String[] p = place.split(",");
				if (p[1].equals(parent)) {
					xml.open("Item").add("Id", p[0]).add("Name", p[2]).close("Item");
					count++;
				}
			}
			return xml.close("Cities").add("HasSubCities", count > 0 ? 1 : 0);
		});
	}

	private static Xml status(Xml xml, Order order) {
		return xml.open("Status").add("Code", order.state).add("Label", LABELS[order.state]).close("Status");
	}

	static Xml address(Xml xml, Address a) {
		return xml.add("Id", a.id).add("Name", a.name).add("Mobile", a.mobile).add("Phone", a.phone).add("PostCode", a.postCode)
				.add("CityId", a.cityId).add("Region", a.region).add("Street", a.street).add("Address", a.region + " " + a.street)
				.add("IsDefault", a.isDefault ? 1 : 0);
	}

	/** An order's first action: 付款 with the ways to pay while it is unpaid, else 查看物流. */
	private static void payOrTrack(Xml xml, Order order) {
		if (order.state == UNPAID) {
			xml.open("ActionItem").add("ActionType", 1304).add("Title", "付款").add("ActionParam", "TID=" + order.id)
					.open("PayTypeList").add("PayType", "支付宝").close("PayTypeList").close("ActionItem");
		} else {
			xml.action("ActionType", 1401, "Title", "查看物流", "ActionParam", "OID=" + order.id);
		}
	}

	private static String money(double amount) {
		return String.format("¥%.2f", amount);
	}

	/** A place's id, parent id and name, or null. */
	private static String[] place(int id) {
		for (String place : PLACES) {
			if (place.startsWith(id + ",")) {
				return place.split(",");
			}
		}
		return null;
	}

	/** "province city district" of a district, or null when the id is not a district. */
	private static String region(int districtId) {
		String[] district = place(districtId);
		String[] city = district == null ? null : place(Integer.parseInt(district[1]));
		String[] province = city == null ? null : place(Integer.parseInt(city[1]));
		return province == null ? null : province[2] + " " + city[2] + " " + district[2];
	}
}

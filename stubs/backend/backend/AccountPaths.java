package backend;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's paths for log in, register, name and password, phone login and user pages (issue 5),
 * over the accounts: the codes sent to phones, the shop sessions (a cookie), who follows whom, and
 * each user's home page (posts, and goods in orders of two).
 */
public final class AccountPaths {
	/** The last code sent to each phone: no SMS goes out, so a test or a person trying reads it here (it is printed too). */
	public static final Map<String, String> sentCodes = new ConcurrentHashMap<String, String>();
	/** The ids of the followers of each user. */
	public static final Map<Long, Set<Long>> followers = new ConcurrentHashMap<Long, Set<Long>>();
	/** Shop sessions: the WsSession cookie's value to the user id. */
	private static final Map<String, Long> sessions = new ConcurrentHashMap<String, Long>();
	private static final SecureRandom random = new SecureRandom();
	static final int POSTS = 23;
	static final int GOODS_ORDERS = 23;

	static void register(Backend backend) {
		final Accounts accounts = backend.accounts;
		final Accounts.Account owner = accounts.register("小店主", "123456", "", "");
		backend.home.addMenu("ActionType", 260, "Title", "我的", "IconUrl", "/img/my_32x32.png");
		backend.home.addMenu("ActionType", 200009, "Title", "店主主页", "ActionParam", "&hpUid=" + owner.userId, "IconUrl", "/img/shop_32x32.png");
		backend.route("/passport/UserLogin", request -> {
			Accounts.Account account = accounts.login(request.param("u"), request.param("p"));
			return account == null ? Xml.fail("用户名或密码错误") : Xml.ok("登录成功").add("LoginString", account.loginString);
		});
		backend.route("/passport/UserReg", request -> {
			Accounts.Account account = accounts.register(request.param("UserName"), request.form.getOrDefault("PassWord", ""), request.param("UserPhone"),
					request.param("UserEmail"));
			return account == null ? Xml.fail("用户名已被使用") : Xml.ok("注册成功").add("LoginString", account.loginString);
		});
		backend.route("/passport/UserNameEdit", request -> {
			synchronized (accounts) {
				Accounts.Account account = request.account();
				String name = request.param("NewUserName");
				if (account == null) {
					return Xml.fail("请先登录");
				} else if (!account.password.equals(request.param("PassWord"))) {
					return Xml.fail("密码错误");
				} else if (name.length() == 0 || accounts.byName(name) != null) {
					return Xml.fail("用户名已被使用");
				}
				account.userName = name;
				account.loginString = accounts.newLoginString();
				return Xml.ok("用户名已修改").add("LoginString", account.loginString);
			}
		});
		backend.route("/passport/UserPswEdit", request -> {
			synchronized (accounts) {
				Accounts.Account account = request.account();
				if (account == null) {
					return Xml.fail("请先登录");
				} else if (!account.password.equals(request.param("OldPassWord"))) {
					return Xml.fail("原密码错误");
				} else if (request.param("NewPassWord").length() == 0) {
					return Xml.fail("新密码不能为空");
				}
				account.password = request.param("NewPassWord");
				return Xml.ok("密码已修改");
			}
		});
		backend.route("/weshop/login/WsUserLoginSendPhoneCode", request -> {
			String phone = request.param("phone");
			if (!phone.matches("1\\d{10}")) {
				return Xml.fail("手机号码不正确");
			}
			String code = String.valueOf(100000 + random.nextInt(900000));
			sentCodes.put(phone, code);
			System.out.println("SMS to " + phone + ": " + code);
			return Xml.ok("验证码已发送");
		});
		backend.route("/weshop/login/WsUserLoginByPhone", request -> {
			String phone = request.param("phone");
			if (!request.param("code").equals(sentCodes.get(phone))) {
				return Xml.fail("验证码错误");
			}
			sentCodes.remove(phone);
			Accounts.Account account;
			synchronized (accounts) {
				account = accounts.byPhone(phone);
				if (account == null) {
					account = accounts.register("手机用户" + phone, String.valueOf(random.nextLong()), phone, "");
					// A new shop user follows the shop's owner.
					followersOf(owner.userId).add(account.userId);
				}
			}
			String session = accounts.newLoginString();
			sessions.put(session, account.userId);
			request.setCookie("WsSession", session);
			return Xml.ok("登录成功").open("UserInfo").add("UserId", account.userId).close("UserInfo");
		});
		backend.route("/weshop/user/WsUserCenter", request -> {
			Accounts.Account user = shopUser(request);
			if (user == null) {
				return Xml.fail("请先登录");
			}
			Xml xml = Xml.ok("").open("UserInfo").open("User").add("Uid", user.userId).add("Nickname", user.userName)
					.add("AvatarUrl", "/img/avatar" + user.userId + ".png").close("User");
			link(xml.open("FirstEntry"), "Action", "ActionType", 1302, "Title", "购物车").close("FirstEntry");
			link(xml.open("SecondEntry"), "DetailAction", "ActionType", 10, "ActionID", 20, "SourceID", "orders", "Title", "我的订单")
					.close("SecondEntry");
			link(xml.open("ThirdEntry"), "Action", "ActionType", 210, "Title", "收货地址").close("ThirdEntry");
			return xml.close("UserInfo");
		});
		backend.route("/weshop/user/WsHomePage", request -> {
			Accounts.Account user = accounts.byId(Long.parseLong("0" + request.param("hpUid")));
			if (user == null) {
				return Xml.fail("用户不存在");
			}
			Accounts.Account viewer = viewer(request);
			Set<Long> followedBy = followersOf(user.userId);
			boolean followed = viewer != null && followedBy.contains(viewer.userId);
			boolean goods = request.param("kid").equals("2");
			int size = request.intParam("PageSize", 20);
			int count = goods ? GOODS_ORDERS : POSTS;
			int pageCount = Math.max(1, (count + size - 1) / size);
			int page = Math.min(Math.max(1, request.intParam("CurrentPage", 1)), pageCount);
			Xml xml = Xml.ok("").open("FollowState").add("Followed", followed ? 1 : 0).add("FollowerCount", followedBy.size())
					.add("RelationId", followed ? viewer.userId + "-" + user.userId : "").open("User").add("UserId", user.userId)
					.close("User").close("FollowState");
			xml.open("PageInfo").add("CurrentPage", page).add("PageCount", pageCount).close("PageInfo").open("Items");
			for (int i = (page - 1) * size; i < Math.min(count, page * size); i++) {
				xml.open("Item");
				if (goods) {
					xml.open("Detail").open("GoodsList");
					goods(xml, user, 2 * i + 1);
					goods(xml, user, 2 * i + 2);
					xml.close("GoodsList").close("Detail");
				} else {
					post(xml, user, i + 1);
				}
				xml.close("Item");
			}
			return xml.close("Items");
		});
		backend.route("/weshop/user/WsUnFollow", request -> {
			Accounts.Account viewer = viewer(request);
			if (viewer == null) {
				return Xml.fail("请先登录");
			}
			return followersOf(Long.parseLong("0" + request.param("userId"))).remove(viewer.userId) ? Xml.ok("已取消关注")
					: Xml.fail("您没有关注TA");
		});
	}

	/** The shop user of the request's session cookie, or null. */
	/** Ends the shop session of the request's cookie; false when there was none. */
	static boolean endSession(Backend.Request request) {
		return sessions.remove(request.cookieValue("WsSession")) != null;
	}

	public static Accounts.Account shopUser(Backend.Request request) {
		Long userId = sessions.get(request.cookieValue("WsSession"));
		return userId == null ? null : request.backend.accounts.byId(userId);
	}

	/** The shop user, else the account of the login string. */
	static Accounts.Account viewer(Backend.Request request) {
		Accounts.Account user = shopUser(request);
		return user != null ? user : request.account();
	}

	public static Set<Long> followersOf(long userId) {
		return followers.computeIfAbsent(userId, id -> ConcurrentHashMap.newKeySet());
	}

	/** An element holding an action's fields, by name/value pairs. */
	static Xml link(Xml xml, String name, Object... fields) {
		xml.open(name);
		for (int i = 0; i + 1 < fields.length; i += 2) {
			xml.add(String.valueOf(fields[i]), fields[i + 1]);
		}
		return xml.close(name);
	}

	private static void goods(Xml xml, Accounts.Account user, int n) {
		xml.open("Item").open("Images").add("Item", "/img/goods" + n + ".png").close("Images").add("Name", user.userName + "的宝贝" + n)
				.add("Price", String.format("%d.90", 9 + n));
		link(xml, "Link", "ActionType", 1301, "SourceID", shopItem(n), "Title", "宝贝" + n).close("Item");
	}

	/** The shop's item that a home page's goods or post n shows. */
	private static long shopItem(int n) {
		Long[] ids = Shop.instance.items.keySet().toArray(new Long[0]);
		return ids[(n - 1) % ids.length];
	}

	/** Odd posts show a product picture (type 3), even ones an attachment with pictures (type 4). */
	private static void post(Xml xml, Accounts.Account user, int n) {
		String part = n % 2 == 1 ? "Product" : "Extra";
		xml.add("Type", n % 2 == 1 ? 3 : 4).add("Text", user.userName + "的动态" + n).open("User").add("Uid", user.userId)
				.add("Nickname", user.userName).add("AvatarUrl", "/img/avatar" + user.userId + ".png").close("User");
		xml.open(part).open("Images");
		// Posts 5, 15, ... show their item without a picture.
		if (n % 10 != 5) {
			xml.add("Item", "/img/post" + n + ".png");
		}
		xml.close("Images").add("Summary", "动态" + n + "的宝贝").add("Flagged", n % 4 == 0 ? 1 : 0);
		link(xml, "Link", "ActionType", 1301, "SourceID", shopItem(n), "Title", "宝贝" + n).close(part);
	}
}

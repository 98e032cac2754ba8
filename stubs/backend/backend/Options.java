package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in's paths for update check, shop logout, push binding and the alarm poll (issue 4).
 */
public final class Options {
	/** The newest version of the app, its notes and where to download it. */
	public static String latestVersion = "1.1";
	public static String notes = "修正了一些问题";
	public static String downloadUrl = "https://example.com/app-1.1.apk";
	/** Push tokens bound to user ids. */
	public static final Map<String, Long> bindings = Collections.synchronizedMap(new HashMap<String, Long>());
	/** New content for the alarm poll, oldest first: {content, zhuiType, zhuiId, scId}; its id is its index + 1. */
	public static final ArrayList<Object[]> alarms = new ArrayList<Object[]>();

	static void register(Backend backend) {
		backend.route("/utility/Update", request -> {
			if (compare(request.param("ver"), latestVersion) >= 0) {
				return Xml.fail("已是最新版本");
			}
			return Xml.ok("").add("Version", latestVersion).add("Notes", notes).add("DownloadUrl", downloadUrl);
		});
		backend.route("/weshop/login/WsUserLogout", request -> {
			Accounts.Account account = request.account();
			if (account == null || !AccountPaths.endSession(request)) {
				return Xml.fail("您还没有登录微店");
			}
			return Xml.ok("已退出");
		});
		backend.route("/apns/Bind", request -> {
			Accounts.Account account = request.account();
			if (account == null || request.param("TOKEN").length() == 0) {
				return new Json(false, "绑定失败");
			}
			bindings.put(request.param("TOKEN"), account.userId);
			return new Json(true, "绑定成功");
		});
		backend.route("/apns/CheckNew", request -> {
			if (request.account() == null) {
				return Xml.fail("请先登录");
			}
			Xml xml = Xml.ok("");
			synchronized (alarms) {
				long last = Long.parseLong(request.param("LastID"));
				if (alarms.size() > last) {
					Object[] alarm = alarms.get(alarms.size() - 1);
					xml.open("Alarm").add("SCID", alarm[3]).add("SoftID", 2966092).add("NewLastID", alarms.size())
							.add("NewContent", alarm[0]).add("ZhuiType", alarm[1]).add("ZhuiID", alarm[2]).close("Alarm");
				}
			}
			return xml;
		});
	}

	/** Compares two dotted version numbers. */
	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length && x[i].length() > 0 ? Integer.parseInt(x[i]) : 0;
			int q = i < y.length ? Integer.parseInt(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}
}

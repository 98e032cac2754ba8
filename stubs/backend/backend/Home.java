package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * The start: auto-registration, the home content (groups of actions, the menu list, the splash
 * image) and the images under /img/, drawn as plain squares of a colour taken from their name.
 * Each part of the app adds its home entries with addGroup and addMenu.
 */
public final class Home {
	/** Titled groups of actions: the home grid. */
	public final ArrayList<Object[]> groups = new ArrayList<Object[]>();
	/** The menu list rows (a "more" row is added last, as the app replaces the last row). */
	public final ArrayList<Object[]> menu = new ArrayList<Object[]>();
	/** The splash image path; "" shows none. */
	public String splashImage = "/img/splash.png";
	public ArrayList<Object[]> splashActions = new ArrayList<Object[]>();
	public boolean hideAccount;
	public int appMode;
	/** Refuses auto-registration while set, as a server that is full would. */
	public boolean refuseRegistration;

	static void register(Backend backend) {
		Home home = new Home();
		backend.home = home;
		backend.route("/passport/UserRegAuto", request -> {
			if (home.refuseRegistration) {
				return new Json(false, "注册已关闭");
			}
			Accounts.Account account = backend.accounts.registerAuto(request.param("DevName"));
			return new Json(true, "注册成功").put("loginStr", account.loginString).put("username", account.userName)
					.put("password", account.password);
		});
		backend.route("/content/Home", request -> {
			if (request.account() == null) {
				return Xml.fail("请先登录");
			}
			Xml xml = Xml.ok("");
			xml.open("Groups");
			for (Object[] group : home.groups) {
				xml.open("Group").add("Title", group[0]).add("IconUrl", "/img/group" + group[0] + ".png").open("ActionItems");
				for (int i = 1; i < group.length; i++) {
					xml.action((Object[]) group[i]);
				}
				xml.close("ActionItems").close("Group");
			}
			xml.close("Groups").open("Menu");
			for (Object[] row : home.menu) {
				xml.action(row);
			}
			xml.action("Title", "more", "IconUrl", "/img/more_32x32.png").close("Menu");
			xml.add("HideAccount", home.hideAccount ? 1 : 0).add("AppMode", home.appMode).add("MyOrdersSourceId", "orders");
			if (home.splashImage.length() > 0) {
				xml.open("Splash").add("Type", 0).add("ImageUrl", home.splashImage).open("ActionItems");
				for (Object[] action : home.splashActions) {
					xml.action(action);
				}
				xml.close("ActionItems").close("Splash");
			}
			return xml;
		});
		backend.route("/img", request -> image(request.path, request.intParam("w", 64), request.intParam("h", 64)));
		home.addGroup("资讯", new Object[] { "ActionType", 1600, "Title", "公告", "ZID", 1 });
		home.addGroup("频道", new Object[] { "ActionType", 1600, "Title", "新闻", "ZID", 2 },
				new Object[] { "ActionType", 1601, "Title", "图片", "ModuleUrl", "/content/GalleryList.aspx" });
		home.addMenu("ActionType", 1600, "Title", "关于我们", "ZID", 3, "IconUrl", "/img/about_32x32.png");
	}

	/** A home grid group: its title and its actions, each as name/value pairs. */
	public void addGroup(String title, Object[]... actions) {
		Object[] group = new Object[actions.length + 1];
		group[0] = title;
		System.arraycopy(actions, 0, group, 1, actions.length);
		groups.add(group);
	}

	/** A menu row, as name/value pairs of an ActionItem. */
	public void addMenu(Object... action) {
		menu.add(action);
	}

	/** A PNG square of the given size (of the width when the height is 0) in a colour taken from the path. */
	public static byte[] image(String path, int width, int height) throws Exception {
		BufferedImage image = new BufferedImage(Math.max(width, 1), Math.max(height > 0 ? height : width, 1), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f)));
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}

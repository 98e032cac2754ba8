package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in's paths for module pages, content lists, the action form and the shake screen
 * (issue 3), and the cart count until the shop keeps the cart.
 */
public final class Modules {
	private static final String PAGE = "/module/Page.aspx";
	/** The articles that lists, grids and pages show. */
	public final ArrayList<String> articles = new ArrayList<String>();
	/** Every form sent: its values by key. */
	public final ArrayList<Map<String, String>> forms = new ArrayList<Map<String, String>>();
	/** The list pages asked for, in order. */
	public final ArrayList<Integer> listPages = new ArrayList<Integer>();
	public int shakes;

	static void register(Backend backend) {
		Modules modules = new Modules();
		backend.modules = modules;
		for (int i = 1; i <= 45; i++) {
			modules.articles.add("文章" + i);
		}
		backend.route("/module/Page", request -> modules.page(request.param("id"), request.intParam("no", 0)));
		backend.route("/module/List", request -> modules.list(request.intParam("CurrentPage", 1), request.intParam("PageSize", 20)));
		backend.route("/module/FormSubmit", request -> {
			if (request.param("name").trim().length() == 0) {
				return Xml.fail("请填写称呼");
			}
			Map<String, String> form = new HashMap<String, String>(request.params);
			form.remove("loginstr");
			form.remove("ver");
			form.remove("devid");
			form.putAll(request.files);
			modules.forms.add(form);
			return Xml.ok("已提交，谢谢").add("Url", PAGE + "?id=thanks");
		});
		backend.route("/module/Shake", request -> {
			modules.shakes++;
			return Xml.ok("").open("Modules").raw(module("list", "摇到了", "", modules.article(modules.shakes - 1, ""))).close("Modules");
		});
		backend.home.addGroup("专题", new Object[] { "ActionType", 1000, "Title", "专题", "ModuleUrl", PAGE, "ActionParam", "id=1", "KeepHistory", 1 },
				new Object[] { "ActionType", 1002, "Title", "文章", "ModuleUrl", "/module/List.aspx", "KeepHistory", 1 },
				new Object[] { "ActionType", 1003, "Title", "图集", "ModuleUrl", "/module/List.aspx", "KeepHistory", 1 },
				new Object[] { "ActionType", 1004, "Title", "摇一摇", "ModuleUrl", "/module/Shake.aspx", "KeepHistory", 1 });
		backend.home.addGroup("往期专题", new Object[] { "ActionType", 1000, "Title", "往期专题", "ModuleUrl", PAGE, "ActionParam", "id=closed" });
	}

	/**
	 * Page 1 holds a block of each kind; "article" shows one article ("no"); "thanks" follows a sent
	 * form; "closed" is an ended page that sends the user home.
	 */
	private Object page(String id, int no) {
		if (id.equals("closed")) {
			return "<?xml version=\"1.0\" encoding=\"utf-8\"?><Root><StatusInfo><Success>0</Success><Message>专题已结束，请刷新首页</Message>"
					+ "<ResultCode>8</ResultCode></StatusInfo></Root>";
		}
		if (id.equals("thanks")) {
			return Xml.ok("").open("Modules").raw(module("info", "提交结果", "", row("状态", "已收到您的反馈"))).close("Modules");
		}
		if (id.equals("article") && no < articles.size()) {
			return Xml.ok("").open("Modules").raw(module("info", articles.get(no), "", row("正文", articles.get(no) + "的正文"))).close("Modules");
		}
		if (!id.equals("1")) {
			return Xml.failWithActions("页面不存在", true, xml -> xml.action("ActionType", 1000, "Title", "回到专题", "ModuleUrl", PAGE, "ActionParam", "id=1"));
		}
		StringBuilder pictures = new StringBuilder();
		StringBuilder images = new StringBuilder();
		for (int i = 0; i < 4; i++) {
			pictures.append(article(i, ""));
		}
		for (int i = 0; i < 9; i++) {
			images.append(article(i, "<SourceID>" + (100 + i) + "</SourceID>"));
			// The picture's image source: the block's pictures from this one on.
			String[] source = new String[10];
			source[0] = "晒图";
			for (int j = 1; j < 10; j++) {
				source[j] = image((i + j - 1) % 9);
			}
			Media.current.sources.put(String.valueOf(100 + i), source);
		}
		String form = "<Form><SubmitUrl>/module/FormSubmit.aspx</SubmitUrl><Items>" + field("name", "text", "称呼", "")
				+ field("topic", "select", "话题", "", "商品", "物流") + field("like", "check", "喜欢", "", "1", "11", "2")
				+ field("when", "check", "时段", "", "上午", "下午") + field("photo", "photo", "照片", "") + field("image", "file", "图片", "")
				+ "</Items></Form>";
		return Xml.ok("").open("Modules").raw(module("gallery", "", "<ColumnCount>1</ColumnCount>", pictures.toString()))
				.raw(module("grid", "推荐", "<ColumnCount>2</ColumnCount><Style>0</Style>", pictures.toString()))
				.raw(module("list", "文章", "<IconSize>1</IconSize>", pictures.toString()))
				.raw(module("imagelist", "专栏", "<ColumnCount>1</ColumnCount><Style>3</Style><ImageRatio>3</ImageRatio>", pictures.substring(0, pictures.indexOf("</Item>") + 7)))
				.raw(module("roller", "", "", pictures.toString())).raw(module("layout", "", "<Layout>module_banner</Layout>", ""))
				.raw(module("info", "店铺信息", "", row("电话", "0571-00000000") + row("地址", "文三路1号")))
				.raw(module("frame", "", "", pictures.substring(0, pictures.indexOf("</Item>") + 7)))
				.raw(module("pictures", "晒图", "", images.toString())).raw(module("form", "意见反馈", form, "")).close("Modules");
	}

	private Object list(int page, int size) {
		listPages.add(page);
		Xml xml = Xml.ok("").open("Items");
		for (int i = (page - 1) * size; i < Math.min(page * size, articles.size()); i++) {
			xml.raw(article(i, ""));
		}
		return xml.close("Items").open("PageInfo").add("CurrentPage", page).add("PageCount", (articles.size() + size - 1) / size).close("PageInfo");
	}

	private static String module(String type, String title, String settings, String items) {
		return "<Module><Type>" + type + "</Type><Title>" + title + "</Title>" + settings + "<Items>" + items + "</Items></Module>";
	}

	/** Article number no as a content item that opens its page; extra goes into the action. */
	String article(int no, String extra) {
		return "<Item><Title>" + articles.get(no) + "</Title><Image>" + image(no) + "</Image><Summary>" + articles.get(no) + "的摘要</Summary>"
				+ "<Link><Type>1</Type><Action><ActionType>1000</ActionType><Title>" + articles.get(no) + "</Title><ModuleUrl>" + PAGE
				+ "</ModuleUrl><ActionParam>id=article&amp;no=" + no + "</ActionParam><KeepHistory>1</KeepHistory>" + extra + "</Action></Link></Item>";
	}

	/** The picture of article number no. */
	private static String image(int no) {
		return "/img/a" + no + ".png";
	}

	/** An info row: a title and its text. */
	private static String row(String title, String text) {
		return "<Item><Title>" + title + "</Title><Summary>" + text + "</Summary></Item>";
	}

	private static String field(String key, String type, String title, String value, String... options) {
		StringBuilder xml = new StringBuilder("<Item><Key>" + key + "</Key><Type>" + type + "</Type><Title>" + title + "</Title><Value>" + value
				+ "</Value><Options>");
		for (String option : options) {
			xml.append("<Option>").append(option).append("</Option>");
		}
		return xml.append("</Options></Item>").toString();
	}
}

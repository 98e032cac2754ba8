package backend;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in's paths for content pages, galleries, image sources, the web hosts' settings, a web
 * page and a small media file (issue 9). Pages count their reads, image sources their loads.
 */
public final class Media {
	/** The state of the running stand-in. */
	public static Media current;
	/** Content pages by NavID: title, HTML, original address. */
	public final Map<String, String[]> pages = new LinkedHashMap<String, String[]>();
	public final Map<String, Integer> reads = new HashMap<String, Integer>();
	/** Image sources by SourceID: title, then the pictures. */
	public final Map<String, String[]> sources = new LinkedHashMap<String, String[]>();
	public final Map<String, Integer> sourceLoads = new HashMap<String, Integer>();
	/** The gallery list's items: title and picture. */
	public final ArrayList<String[]> gallery = new ArrayList<String[]>();
	/** Web hosts by ZID whose page fills the screen. */
	public final ArrayList<String> fullScreen = new ArrayList<String>();

	static void register(Backend backend) {
		Media media = new Media();
		current = media;
		media.pages.put("1", new String[] { "公告", "<p>本周新品上架。</p><a href=\"reload:?NavID=2\">下一页</a> <a href=\"action:0\">看视频</a>"
				+ " <a href=\"actionitems:0\">频道</a> <a href=\"https://www.example.com/news/1.html\">原文</a>", "https://www.example.com/news/1.html" });
		media.pages.put("2", new String[] { "公告（二）", "<p>活动将持续到月底。</p><a href=\"reload:?NavID=3\">更多</a>", "" });
		media.pages.put("3", new String[] { "公告（三）", "<p>谢谢阅读。</p><a href=\"reload:?NavID=1\">回到开头</a>", "" });
		media.sources.put("src1", new String[] { "风景", "/img/view1.png", "/img/view2.png", "/img/view3.png" });
		media.sources.put("src2", new String[] { "街景", "/img/street1.png", "/img/street2.png" });
		for (int i = 1; i <= 10; i++) {
			media.gallery.add(new String[] { "图片" + i, "/img/gallery" + i + ".png" });
		}
		media.fullScreen.add("21");
		backend.route("/content/ContentShow", media::contentShow);
		backend.route("/content/GalleryList", media::galleryList);
		backend.route("/content/ImageSource", media::imageSource);
		backend.route("/content/WebHost", request -> Xml.ok("").open("Splash").add("Mode", 0).add("ImageUrl", "/img/websplash.png")
				.add("BackgroundColor", "#FFFFFF").add("SkipOnTouch", 1).add("Delay", 1500).open("ActionItems")
				.action("ActionType", 1600, "Title", "公告").close("ActionItems").close("Splash").open("Page").add("Url", "/web/Page.aspx")
				.add("FullScreen", media.fullScreen.contains(request.param("ZID")) ? 1 : 0).close("Page"));
		backend.route("/web/Page", request -> "<html xmlns=\"http://www.w3.org/1999/xhtml\"><body><h3>网页</h3>"
				+ "<p><a href=\"/media/Clip.wav\">下载视频</a></p><p><input type=\"file\"/></p>"
				+ "<p><button onclick=\"alert('你好')\">提示</button></p></body></html>");
		backend.route("/media/Clip", request -> wav());
		backend.home.addMenu("ActionType", 1600, "Title", "公告栏", "ZID", 9);
		backend.home.addMenu("ActionType", 1601, "Title", "图片墙", "ModuleUrl", "/content/GalleryList.aspx");
		backend.home.addMenu("ActionType", 1602, "Title", "风景图片", "SourceID", "src1");
		backend.home.addMenu("ActionType", 1603, "Title", "相册", "ActionParam", "/img/album1.png,/img/album2.png,/img/album3.png");
		backend.home.addMenu("ActionType", 1604, "Title", "视频", "ModuleUrl", "/media/Clip.wav");
		backend.home.addMenu("ActionType", 1605, "Title", "HTML 模式", "ZID", 20);
		backend.home.addMenu("ActionType", 1606, "Title", "网页应用", "ZID", 21, "ModuleUrl", "/web/Page.aspx");
		backend.home.addMenu("ActionType", 1607, "Title", "网页", "ModuleUrl", "/web/Page.aspx");
	}

	/** A content page by NavID, else the first; counts its reads. */
	private Object contentShow(Backend.Request request) {
		if (request.param("NavID").length() == 0 && request.intParam("ActionID", 0) > 0) {
			// A post of the social part.
			Social.Post post = Social.get().posts.get(request.intParam("ActionID", 0));
			return post == null ? Xml.fail("内容不存在或已删除") : Xml.ok("").open("Detail").add("Html", post.html).close("Detail");
		}
		String key = request.param("NavID").length() > 0 ? request.param("NavID") : "1";
		String[] page = pages.get(key);
		if (page == null) {
			return Xml.failWithActions("页面不存在", false, xml -> xml.action("ActionType", 1600, "Title", "回到公告"));
		}
		reads.merge(key, 1, Integer::sum);
		return Xml.ok("").add("Title", page[0]).open("Detail").add("Html", page[1] + "<p>阅读 " + reads.get(key) + " 次</p>").close("Detail").add("OrgUrl", page[2])
				.open("ActionItems").action("ActionType", 1604, "Title", "视频", "ModuleUrl", "/media/Clip.wav").close("ActionItems")
				.open("ActionGroups").open("Group").add("Title", "频道").open("ActionItems").action("ActionType", 1601, "Title", "图片墙",
						"ModuleUrl", "/content/GalleryList.aspx").action("ActionType", 1600, "Title", "公告", "ZID", 9).close("ActionItems")
				.close("Group").close("ActionGroups");
	}

	/** A page of the gallery list (4 a page unless asked), as items with actions or, for "kind=entries", plain entries. */
	private Object galleryList(Backend.Request request) {
		int size = request.intParam("PageSize", 0) > 0 ? request.intParam("PageSize", 0) : 4;
		int page = request.intParam("CurrentPage", 1);
		int pageCount = (gallery.size() + size - 1) / size;
		if (page < 1 || page > pageCount) {
			return Xml.fail("没有更多图片了");
		}
		boolean entries = request.param("kind").equals("entries");
		Xml xml = Xml.ok("").add("Header", "精选图片").open(entries ? "Entries" : "Items");
		for (int i = (page - 1) * size; i < Math.min(page * size, gallery.size()); i++) {
			xml.open("Item").add("Title", gallery.get(i)[0]).add("ImageUrl", gallery.get(i)[1]);
			if (!entries) {
				xml.open("Actions").action("ActionType", 1603, "Title", "相册", "ActionParam", gallery.get(i)[1])
						.action("ActionType", 1602, "Title", "图片集", "SourceID", "src" + (i % 2 + 1), "IsDefault", 1).close("Actions");
			}
			xml.close("Item");
		}
		return xml.close(entries ? "Entries" : "Items").open("PageInfo").add("CurrentPage", page).add("PageCount", pageCount).close("PageInfo");
	}

	/** The pictures of an image source; counts its loads. */
	private Object imageSource(Backend.Request request) {
		String[] source = sources.get(request.param("SourceID"));
		if (source == null) {
			return Xml.fail("没有这个图片集");
		}
		sourceLoads.merge(request.param("SourceID"), 1, Integer::sum);
		Xml xml = Xml.ok("").add("Title", source[0]).open("Images");
		for (int i = 1; i < source.length; i++) {
			xml.open("Item").add("Url", source[i]).add("SourceID", request.param("SourceID")).close("Item");
		}
		return xml.close("Images").open("Actions").action("ActionType", 100, "Title", "首页").action("ActionType", 105, "Title", "重新加载")
				.close("Actions");
	}

	/** One second of silence: an 8 kHz, 8-bit mono WAV file. */
	static byte[] wav() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int data = 8000;
		int[] header = { 0x46464952, 36 + data, 0x45564157, 0x20746d66, 16, 0x00010001, 8000, 8000, 0x00080001, 0x61746164, data };
		for (int value : header) {
			for (int b = 0; b < 4; b++) {
				out.write(value >> (8 * b));
			}
		}
		for (int i = 0; i < data; i++) {
			out.write(128);
		}
		return out.toByteArray();
	}
}

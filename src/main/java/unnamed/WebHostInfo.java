package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * How an HTML-mode or web-host screen starts: its splash and its page.
 */
public final class WebHostInfo {
	public final ApiResult status;
	public final Splash splash = new Splash();
	public final Page page = new Page();

	/**
	 * The splash: mode 0 shows the image and a tap opens the first action, 1 shows the image only,
	 * any other shows none; it hides after delay ms, or at a touch when skipOnTouch.
	 */
	public static final class Splash {
		public int mode = 2;
		public String imageUrl = "";
		public int backgroundColor = Color.WHITE;
		public boolean skipOnTouch;
		public int delay;
		public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	}

	/** The page: its address, and whether it fills the screen (the bars float over it). */
	public static final class Page {
		public String url = "";
		public boolean fullScreen;
	}

	public WebHostInfo(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		ResponseNode node = root.getChild("Splash");
		if (node != null) {
			splash.mode = node.getInt("Mode");
			splash.imageUrl = node.getString("ImageUrl");
			splash.backgroundColor = Color.parseColor(node.getString("BackgroundColor"));
			splash.skipOnTouch = node.getBoolean("SkipOnTouch");
			splash.delay = node.getInt("Delay");
			splash.actions = node.getActionItems("ActionItems");
		}
		node = root.getChild("Page");
		if (node != null) {
			page.url = node.getString("Url");
			page.fullScreen = node.getBoolean("FullScreen");
		}
	}
}

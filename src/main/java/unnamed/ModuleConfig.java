package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One block of a module page: its kind (gallery, grid, list, imagelist, roller, layout, info,
 * frame, pictures, form), its title, how it shows its items, and the items.
 */
public final class ModuleConfig implements Serializable {
	public String type;
	public String title;
	/** How image items show their titles: 0, 1 and 3 below the picture, 2 none. */
	public int style;
	public int columnCount;
	/** The picture's height to width, by code (see ImageItemAdapter). */
	public int imageRatio;
	public boolean hideTitle;
	/** Text items' icon size: 1, 2 or 3 for 32, 64 or 96 dp. */
	public int iconSize;
	public int titleColor;
	public int summaryColor;
	/** The layout that a "layout" block shows, by name. */
	public String layout;
	public final ArrayList<ContentItem> items;
	/** The form that a "form" block shows. */
	public ShareResponse form;

	public ModuleConfig(ResponseNode node) {
		type = node.getString("Type");
		title = node.getString("Title");
		style = node.getInt("Style");
		columnCount = node.getInt("ColumnCount");
		imageRatio = node.getInt("ImageRatio");
		hideTitle = node.getBoolean("HideTitle");
		iconSize = node.getInt("IconSize");
		titleColor = color(node.getString("TitleColor"), 0xFF333333);
		summaryColor = color(node.getString("SummaryColor"), Color.GRAY);
		layout = node.getString("Layout");
		items = ContentItem.list(node);
		if (node.getChild("Form") != null) {
			form = new ShareResponse(node.getChild("Form"));
		}
	}

	private static int color(String value, int fallback) {
		return value.length() == 0 ? fallback : Color.parseColor(value);
	}
}

/*
 * Builds a vertical page from a list of module configs, adding an optional title and one view per
 * module, chosen by the module's type string. Gallery, grid and list blocks share one item-click
 * listener built with no fixed item, while roller lines and the frame image get a listener per
 * item. Two parallel Boolean lists, reached through static getters, record per gallery whether it
 * is touched and whether it rests on its first picture. isGalleryTouched reads them to decide
 * whether a gallery holds the current touch.
 */
package cn.ralrotra.client2966092.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.view.ActionView;
import unnamed.ApiClient;
import unnamed.ContentItem;
import unnamed.ContentOpenListener;
import unnamed.FrameImageLayout;
import unnamed.GalleryPageView;
import unnamed.GridLayoutView;
import unnamed.ImageEntry;
import unnamed.ImageItemAdapter;
import unnamed.ImageListLayoutView;
import unnamed.ImageLoader;
import unnamed.InfoItemLayout;
import unnamed.ListLayoutView;
import unnamed.ModuleConfig;
import unnamed.ModuleTouchHandler;
import unnamed.ResourceLayoutView;
import unnamed.RollerLayoutView;
import unnamed.TextImageAdapter;

/**
 * The blocks of a module page, one under another, as wide as the screen. It keeps, per gallery,
 * whether it is touched and whether it shows its first picture, so that a swipe on a gallery moves
 * the gallery rather than the screen.
 */
public class ModulePageLayout extends LinearLayout {
	protected final BaseActivity activity;
	/**
	 * Indexed by gallery, in step with firstItemStates; this class only reads them.
	 */
	private final ArrayList<Boolean> touchStates = new ArrayList<Boolean>();
	private final ArrayList<Boolean> firstItemStates = new ArrayList<Boolean>();

	public ModulePageLayout(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		activity.addTouchCallback(new ModuleTouchHandler(this, activity));
	}

	public static int getPageWidth(ModulePageLayout layout) {
		return layout.activity.screenWidth;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.activity.imageLoader;
	}

	/** The picture shown while an image loads. */
	public static Drawable getImageHandler(ModulePageLayout layout) {
		return layout.activity.defaultImage;
	}

	public static ArrayList<Boolean> getTouchStates(ModulePageLayout layout) {
		return layout.touchStates;
	}

	public static ArrayList<Boolean> getFirstItemStates(ModulePageLayout layout) {
		return layout.firstItemStates;
	}

	/** Whether a gallery holds the touch: touched and not at its first picture, where a rightward swipe may slide the screen. */
	public static boolean isGalleryTouched(ModulePageLayout layout) {
		for (int i = 0; i < layout.touchStates.size(); i++) {
			// Relies on firstItemStates holding at least as many entries as touchStates; a single
			// touched gallery that has moved past its first picture is enough to return true.
			if (layout.touchStates.get(i) && !layout.firstItemStates.get(i)) {
				return true;
			}
		}
		return false;
	}

	/** Adds the blocks, each under its title. */
	public void addModules(ArrayList<ModuleConfig> modules) {
		for (ModuleConfig module : modules) {
			// An empty title adds no title view, only the block.
			if (module.title.length() > 0) {
				TextView title = new TextView(getContext());
				title.setText(module.title);
				title.setTextColor(module.titleColor);
				title.setPadding(16, 16, 16, 8);
				addView(title);
			}
			addView(block(module));
		}
	}

	private View block(ModuleConfig module) {
		Context context = getContext();
		ContentOpenListener open = new ContentOpenListener(activity, null);
		// Unknown types fall through to an empty View, so every module still adds exactly one
		// block.
		if (module.type.equals("gallery")) {
			GalleryPageView view = new GalleryPageView(this, context);
			// Gallery items always use style 2, unlike grid and image list, which take the
			// module's style.
			view.gallery.setAdapter(new ImageItemAdapter(this, context, module.items, 2, module));
			view.gallery.setOnItemClickListener(open);
			return view;
		} else if (module.type.equals("grid")) {
			GridLayoutView view = new GridLayoutView(this, context);
			// A column count of 0 or less becomes 1.
			view.gridView.setNumColumns(Math.max(module.columnCount, 1));
			view.gridView.setAdapter(new ImageItemAdapter(this, context, module.items, module.style, module));
			view.gridView.setOnItemClickListener(open);
			return view;
		} else if (module.type.equals("list")) {
			ListLayoutView view = new ListLayoutView(this, context);
			view.listView.setAdapter(new TextImageAdapter(this, context, module.items, module));
			view.listView.setOnItemClickListener(open);
			return view;
		} else if (module.type.equals("imagelist")) {
			ImageListLayoutView view = new ImageListLayoutView(this, context);
			view.listView.setAdapter(new ImageItemAdapter(this, context, module.items, module.style, module));
			view.listView.setOnItemClickListener(open);
			return view;
		} else if (module.type.equals("roller")) {
			RollerLayoutView view = new RollerLayoutView(this, context);
			for (ContentItem item : module.items) {
				TextView line = new TextView(context);
				line.setText(item.title);
				line.setOnClickListener(new ContentOpenListener(activity, item));
				view.roller.addView(line);
			}
			return view;
		} else if (module.type.equals("layout")) {
			return new ResourceLayoutView(this, context, module.layout);
		} else if (module.type.equals("info")) {
			LinearLayout rows = new LinearLayout(context);
			rows.setOrientation(VERTICAL);
			for (ContentItem item : module.items) {
				InfoItemLayout row = new InfoItemLayout(activity, context);
				row.titleText.setText(item.title);
				((TextView) row.contentView).setText(item.summary);
				rows.addView(row);
			}
			return rows;
		} else if (module.type.equals("frame")) {
			FrameImageLayout view = new FrameImageLayout(this, context);
			// Only the first item is used, and it must exist; its image is loaded at full width
			// and half that height, e.g. 1080 by 540.
			int width = getPageWidth(this);
			activity.imageLoader.loadImage(context, ApiClient.buildImageUrl(context, module.items.get(0).image, width, width / 2), view.imageView,
					activity.defaultImage, width, width / 2, null, 0);
			view.imageView.setOnClickListener(new ContentOpenListener(activity, module.items.get(0)));
			return view;
		} else if (module.type.equals("pictures")) {
			ArrayList<ImageEntry> entries = new ArrayList<ImageEntry>();
			for (ContentItem item : module.items) {
				ImageEntry entry = new ImageEntry();
				entry.url = item.image;
				// An item whose link has no action gets an empty source id.
				entry.sourceId = item.link.action == null ? "" : item.link.action.sourceId;
				entries.add(entry);
			}
			LayoutImageView view = new LayoutImageView(context);
			// LayoutImageView shows at most nine of these entries.
			view.setImageResource(activity, entries);
			return view;
		} else if (module.type.equals("form")) {
			ActionView view = new ActionView(context);
			view.setup(activity, module.form);
			return view;
		}
		return new View(context);
	}
}

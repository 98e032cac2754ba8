/*
 * Adapts a list of content items to grid cells. Each cell loads its picture at a third of the
 * screen width, shows the title, and opens the item's link action through a click listener that
 * carries the grid.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.component.MyGridImageTextItem;
import cn.ralrotra.client2966092.view.CListGridView;

/**
 * The cells of a paged grid: picture and title; a tap opens the item's action.
 */
public final class GridCellAdapter extends BaseAdapter {
	private final CListGridView grid;
	private final BaseActivity activity;
	private final ArrayList<ContentItem> items;

	public GridCellAdapter(CListGridView grid, BaseActivity activity, ArrayList<ContentItem> items) {
		this.grid = grid;
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ContentItem item = items.get(position);
		// A recycled view is cast straight to the cell type, so it must be a cell made by this
		// adapter.
		MyGridImageTextItem cell = convertView != null ? (MyGridImageTextItem) convertView : new MyGridImageTextItem(activity);
		// Square cells a third of the screen wide: a 1080px screen gives 360x360.
		int size = activity.screenWidth / 3;
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.image, size, size), cell.image, activity.defaultImage, size,
				size, null, 0);
		cell.title.setText(item.title);
		// With no action the listener is set to null, so a recycled cell does not keep the
		// previous item's tap.
		cell.setOnClickListener(item.link.action == null ? null : new GridItemClickListener(new GridCellHolder(grid), item.link.action));
		return cell;
	}
}

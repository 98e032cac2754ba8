/*
 * Renders gallery rows by reading every count, item and row through list(), so a subclass that
 * overrides list() reuses the same cell code for another list. The list is taken from the gallery
 * view when the adapter is built, and each row gets a picture sized from the screen width plus a
 * title.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.CListGalleryView;

/**
 * The cells of a gallery list's items: picture and title; the loading cell while a page loads.
 */
public class GalleryAdapter extends BaseAdapter {
	public ArrayList items;
	final BaseActivity activity;

	public GalleryAdapter(CListGalleryView gallery, BaseActivity activity) {
		this.activity = activity;
		items = CListGalleryView.getItems(gallery);
	}

	ArrayList list() {
		return items;
	}

	@Override
	public int getCount() {
		return list().size();
	}

	@Override
	public Object getItem(int position) {
		return list().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		// Only a null row inflates the layout; a recycled row is refilled in place.
		if (row == null) {
			row = View.inflate(activity, R.layout.gallery_item, null);
		}
		ImageView image = (ImageView) row.findViewById(R.id.gallery_item_image);
		TextView title = (TextView) row.findViewById(R.id.gallery_item_title);
		Object item = list().get(position);
		// Any element that is neither a MapItem nor a GalleryEntry gets an empty image URL and the
		// loading text as its title.
		String url = item instanceof MapItem ? ((MapItem) item).imageUrl : item instanceof GalleryEntry ? ((GalleryEntry) item).imageUrl : "";
		title.setText(item instanceof MapItem ? ((MapItem) item).title : item instanceof GalleryEntry ? ((GalleryEntry) item).title
				: activity.getString(R.string.loading));
		// Cells are half the screen wide at a 4:3 ratio: on a 720px screen that is 360x270, using
		// integer division.
		int width = activity.screenWidth / 2;
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, url, width, width * 3 / 4), image,
				activity.defaultImage, width, width * 3 / 4, null, 0);
		return row;
	}
}

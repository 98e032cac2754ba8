/*
 * Feeds a list view with rows of shop items, each row an array of ShopItem laid out as a
 * horizontal strip of inflated cells. updateRows replaces or extends the rows depending on whether
 * the home view reports a new search. Each cell gets the item's title, its price after a yuan
 * sign, and an image requested at half the screen width. A tapped cell hands the item's action to
 * ShopItemClickListener, while a null slot stays invisible.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopShopHomeView;

/**
 * The rows of a shop's item list, two items to a row; a tap on an item opens it.
 */
public final class ShopItemAdapter extends BaseAdapter {
	private WeShopShopHomeView homeView;
	private BaseActivity activity;
	/**
	 * One entry per list row, and each array holds that row's items, where a null entry marks an
	 * empty slot.
	 */
	private ArrayList<ShopItem[]> rows;

	public ShopItemAdapter(WeShopShopHomeView homeView, BaseActivity activity, ArrayList<ShopItem[]> rows) {
		this.homeView = homeView;
		this.activity = activity;
		// Copied into a new list, so later clear and addAll calls change only the adapter's own
		// list, not the caller's.
		this.rows = new ArrayList<ShopItem[]>(rows);
	}

	/** A new search replaces the rows; a further page adds its rows. */
	public void updateRows(ArrayList<ShopItem[]> newRows) {
		if (WeShopShopHomeView.isNewSearch(homeView)) {
			rows.clear();
		}
		rows.addAll(newRows);
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = new LinearLayout(activity);
		// Half the screen width serves as both sides of the requested image, so a 720-pixel screen
		// asks for 360 by 360.
		int size = activity.screenWidth / 2;
		for (ShopItem item : rows.get(position)) {
			View cell = LayoutInflater.from(activity).inflate(R.layout.weshop_shop_item_cell, row, false);
			if (item != null) {
				((TextView) cell.findViewById(R.id.shop_item_title)).setText(item.title);
				((TextView) cell.findViewById(R.id.shop_item_price)).setText("¥" + item.price);
				activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.imageUrl, size, size),
						(ImageView) cell.findViewById(R.id.shop_item_image), activity.defaultImage, size, size, null, 0);
				cell.setOnClickListener(new ShopItemClickListener(activity, item.action));
			} else {
				// INVISIBLE keeps the cell's space in the row, so a lone item in the last row
				// still takes only its own half.
				cell.setVisibility(View.INVISIBLE);
			}
			row.addView(cell);
		}
		return row;
	}
}

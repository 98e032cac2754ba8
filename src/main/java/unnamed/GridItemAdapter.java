/*
 * Backs a list in which each row shows two goods cards side by side, built from ItemPair entries.
 * getView inflates goods_grid_row only for a fresh row and caches its views in a GridHolder tag.
 * It then sizes each image from half the screen width less 15dp, loads each item's first image,
 * and attaches click listeners that open the item's link. A pair with no left item yields a null
 * view, and a missing right item leaves its card invisible.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter {
	final WeShopPersonalCenterView	owner;
	private LayoutInflater					inflater;
	BaseActivity							activity;
	/**
	 * Each entry must be an ItemPair, since getView casts it without a check.
	 */
	ArrayList								items	= new ArrayList();

	public GridItemAdapter(WeShopPersonalCenterView owner, BaseActivity activity,
			ArrayList items) {
		this.owner = owner;
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(this.activity);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position serves as the id, so an id follows the row's place and not the item.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		GridHolder holder = null;
		// A non-ItemPair entry throws ClassCastException here.
		GoodsItem leftItem = ((ItemPair) items.get(position)).leftItem;
		GoodsItem rightItem = ((ItemPair) items.get(position)).rightItem;
		// Only a fresh row is inflated and searched; a recycled convertView already carries its
		// GridHolder in the tag.
		if (convertView == null) {
			holder = new GridHolder(owner);
			convertView = inflater.inflate(R.layout.goods_grid_row, null);
			holder.leftCard = (LinearLayout) convertView
					.findViewById(R.id.layout_left);
			holder.leftImage = (ImageView) convertView
					.findViewById(R.id.img_left);
			holder.leftName = (TextView) convertView
					.findViewById(R.id.name_left);
			holder.leftPrice = (TextView) convertView
					.findViewById(R.id.price_left);
			holder.rightCard = (LinearLayout) convertView
					.findViewById(R.id.layout_right);
			holder.rightImage = (ImageView) convertView
					.findViewById(R.id.img_right);
			holder.rightName = (TextView) convertView
					.findViewById(R.id.name_right);
			holder.rightPrice = (TextView) convertView
					.findViewById(R.id.price_right);
			convertView.setTag(holder);
		} else {
			holder = (GridHolder) convertView.getTag();
		}
		v = convertView;
		// Without a left item nothing is bound and getView returns null, whatever the row holds.
		if (leftItem == null) {
			v = null;
		} else {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.leftImage
					.getLayoutParams();
			// With a 1080px screen and 15dp at 45px, this gives (1080 - 45) / 2 = 517px. The same
			// value serves as the image height, the requested URL width and both load sizes.
			params.height = (WeShopPersonalCenterView.getScreenWidth(owner)
					- DensityUtil.dpToPx(activity, 15F)) / 2;
			holder.leftImage.setLayoutParams(params);
			// Each item needs at least one image, since get(0) is read unconditionally.
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, leftItem.images.get(0),
					(WeShopPersonalCenterView.getScreenWidth(owner) -
							DensityUtil.dpToPx(activity, 15F)) / 2),
					holder.leftImage, (WeShopPersonalCenterView.getScreenWidth(owner) -
							DensityUtil.dpToPx(activity, 15F)) / 2,
					(WeShopPersonalCenterView.getScreenWidth(owner) -
							DensityUtil.dpToPx(activity, 15F)) / 2, null, 0);
			holder.leftName.setText(leftItem.name);
			holder.leftPrice.setText(leftItem.price.format());
			// A new listener on each bind replaces the one from the row's earlier use, so a click
			// opens the item now shown.
			holder.leftCard.setOnClickListener(new GridLeftClickListener(this,
					leftItem));
			// INVISIBLE rather than GONE keeps the right slot's space in the row when a pair has
			// only a left item.
			if (rightItem == null) {
				holder.rightCard.setVisibility(View.INVISIBLE);
			} else {
				// Visibility is set again because a recycled row may have hidden this card for an
				// earlier one-item pair.
				holder.rightCard.setVisibility(View.VISIBLE);
				LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) holder.rightImage
						.getLayoutParams();
				rightParams.height = (WeShopPersonalCenterView.getScreenWidth(owner) -
						DensityUtil.dpToPx(activity, 15F)) / 2;
				holder.rightImage.setLayoutParams(rightParams);
				activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, rightItem.images.get(0),
						(WeShopPersonalCenterView.getScreenWidth(owner) -
								DensityUtil.dpToPx(activity, 15F)) / 2),
						holder.rightImage, (WeShopPersonalCenterView.getScreenWidth(owner) -
								DensityUtil.dpToPx(activity, 15F)) / 2,
						(WeShopPersonalCenterView.getScreenWidth(owner) -
								DensityUtil.dpToPx(activity, 15F)) / 2, null, 0);
				holder.rightName.setText(rightItem.name);
				holder.rightPrice.setText(rightItem.price.format());
				holder.rightCard.setOnClickListener(new GridRightClickListener(
						this, rightItem));
			}
		}
		return v;
	}
}

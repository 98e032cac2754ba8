/*
 * Binds a feed of OrderItem rows of two kinds. Type-3 rows use feed_post with a single product
 * image, and type-4 rows use feed_attachment with an image grid and a check icon. getItemViewType
 * keeps the two layouts apart, so getView receives a recycled row of the matching layout and finds
 * its holder in the tag. Each bind loads a 50dp avatar, sets text only where values are non-empty,
 * and attaches listeners that open the product or extra link. A null item gives a null view, and
 * other types return convertView unchanged.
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
import cn.ralrotra.client2966092.component.LayoutImageView;
import cn.ralrotra.client2966092.component.RoundImageView;
import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

import java.util.ArrayList;
import java.util.List;

public final class OrderItemAdapter extends BaseAdapter {
	final WeShopPersonalCenterView	owner;
	private LayoutInflater					inflater;
	BaseActivity							activity;
	/**
	 * Entries are cast to OrderItem in getItemViewType and getView.
	 */
	ArrayList								items	= new ArrayList();

	public OrderItemAdapter(WeShopPersonalCenterView owner, BaseActivity activity,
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
		return position;
	}

	/** Type-3 and type-4 rows have layouts of their own, so each is recycled only as its kind. */
	@Override
	public final int getViewTypeCount() {
		return 2;
	}

	@Override
	public final int getItemViewType(int position) {
		// Type 4 maps to 1 and every other type, 3 included, to 0; results must stay below
		// getViewTypeCount's 2.
		return ((OrderItem) items.get(position)).type == 4 ? 1 : 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		ViewHolderType3 holder3 = null;
		ViewHolderType4 holder4 = null;
		OrderItem item = (OrderItem) items.get(position);
		// A null entry skips all binding and returns null.
		if (item != null) {
			// A recycled convertView was inflated for the same item type (getItemViewType), as its
			// tag is cast to that type's holder.
			switch (item.type) {
			case 3:
				if (convertView == null) {
					holder3 = new ViewHolderType3(owner);
					convertView = inflater.inflate(R.layout.feed_post, null);
					holder3.avatar = (RoundImageView) convertView
							.findViewById(R.id.avatar);
					holder3.tagView = (TextView) convertView
							.findViewById(R.id.tag);
					holder3.nameView = (TextView) convertView
							.findViewById(R.id.name);
					holder3.detailView = (TextView) convertView
							.findViewById(R.id.orderdetail);
					holder3.priceView = (TextView) convertView
							.findViewById(R.id.orderprice);
					holder3.divider = (View) convertView
							.findViewById(R.id.deco_bottom);
					holder3.extraLayout = (LinearLayout) convertView
							.findViewById(R.id.alllayout);
					holder3.imageRow = (LinearLayout) convertView
							.findViewById(R.id.orderlayout);
					holder3.actionButton = (ImageView) convertView
							.findViewById(R.id.orderimage);
					convertView.setTag(holder3);
				} else {
					holder3 = (ViewHolderType3) convertView.getTag();
				}
				// The divider, tag and extra layout are hidden on every bind, so a recycled row
				// never keeps them shown.
				holder3.divider.setVisibility(View.GONE);
				holder3.tagView.setVisibility(View.GONE);
				holder3.extraLayout.setVisibility(View.GONE);
				if (item.user.avatarUrl != null && !item.user.avatarUrl.equals("")) {
					// The avatar is requested at 50dp, for example 150px at density 3, for the URL
					// width and both load sizes.
					activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(
							activity, item.user.avatarUrl,
									DensityUtil.dpToPx(activity, 50F)),
							holder3.avatar, DensityUtil.dpToPx(
									activity, 50F),
							DensityUtil.dpToPx(activity, 50F),
									null, 0);
				}
				// When a field is empty or null its view is left as it was, which for a recycled
				// row is the earlier item's value.
				if (item.user.nickname != null && !item.user.nickname.equals("")) {
					holder3.nameView.setText(item.user.nickname);
				}
				if (item.text != null && !item.text.equals("")) {
					holder3.detailView.setText(item.text);
				}
				if (item.product.images != null && !item.product.images.isEmpty()) {
					// The sizes are imageRow's measured width and height, which are 0 before the
					// row's first layout pass.
					activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(
							activity, item.product.images.get(0),
									holder3.imageRow.getWidth()),
							holder3.actionButton, holder3
									.imageRow.getWidth(), holder3
									.imageRow.getHeight(), null, 0);
				}
				if (item.product.summary != null && !item.product.summary.equals("")) {
					holder3.priceView.setText(item.product.summary);
				}
				// A new listener on each bind ties the click to this position's item and replaces
				// the recycled row's old listener.
				holder3.actionButton
						.setOnClickListener(new ItemImageClickListener(this,
								item));
				break;
			case 4:
				if (convertView == null) {
					holder4 = new ViewHolderType4(owner);
					convertView = inflater.inflate(R.layout.feed_attachment, null);
					holder4.avatar = (RoundImageView) convertView
							.findViewById(R.id.avatar);
					holder4.tagView = (TextView) convertView
							.findViewById(R.id.tag);
					holder4.nameView = (TextView) convertView
							.findViewById(R.id.name);
					holder4.detailView = (TextView) convertView
							.findViewById(R.id.orderdetail);
					holder4.priceView = (TextView) convertView
							.findViewById(R.id.orderprice);
					holder4.divider = (View) convertView
							.findViewById(R.id.deco_bottom);
					holder4.actionLayout = (LinearLayout) convertView
							.findViewById(R.id.feed_action);
					convertView.findViewById(R.id.orderlayout);
					holder4.checkIcon = (ImageView) convertView
							.findViewById(R.id.feed_check);
					holder4.imageGrid = (LayoutImageView) convertView
							.findViewById(R.id.coupon_image);
					convertView.setTag(holder4);
				} else {
					holder4 = (ViewHolderType4) convertView.getTag();
				}
				holder4.divider.setVisibility(View.GONE);
				holder4.tagView.setVisibility(View.GONE);
				if (item.user.avatarUrl != null && !item.user.avatarUrl.equals("")) {
					activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(
							activity, item.user.avatarUrl,
									DensityUtil.dpToPx(activity, 50F)),
							holder4.avatar, DensityUtil.dpToPx(
									activity, 50F),
							DensityUtil.dpToPx(activity, 50F),
									null, 0);
				}
				if (item.user.nickname != null && !item.user.nickname.equals("")) {
					holder4.nameView.setText(item.user.nickname);
				}
				if (item.text != null && !item.text.equals("")) {
					holder4.detailView.setText(item.text);
				}
				// item.extra must be non-null for type-4 rows, since it is read here without a
				// check and again below.
				holder4.priceView.setText(item.extra.summary);
				// The icon is set in both branches, so a recycled row cannot keep the icon state
				// of an earlier item.
				if (item.extra.flagged) {
					holder4.checkIcon.setVisibility(View.VISIBLE);
				} else {
					holder4.checkIcon.setVisibility(View.GONE);
				}
				holder4.actionLayout
						.setOnClickListener(new ItemDetailClickListener(this,
								item));
				// Each extra image URL is wrapped in a new ImageEntry, in order, and the list is
				// handed to the grid. A null list hides the grid, while an empty list still shows
				// it with no entries.
				if (item.extra.images != null) {
					holder4.imageGrid.setVisibility(View.VISIBLE);
					List list = new ArrayList();
					for (int i = 0; i < item.extra.images.size(); i++) {
						ImageEntry entry = new ImageEntry();
						entry.url = item.extra.images
								.get(i);
						list.add(entry);
					}
					holder4.imageGrid.setImageResource(activity,
							list);
				} else {
					holder4.imageGrid.setVisibility(View.GONE);
				}
				break;
			default:
				break;
			}
			// For types 3 and 4 this is the bound row; for any other type it is the incoming
			// convertView, possibly null.
			v = convertView;
		}
		return v;
	}
}

/*
 * Feeds a list with the thumbnails of a commodity detail page, taken from the page once when the
 * adapter is built. Each row view is inflated once and then reused through a holder kept in its
 * tag. Each bind loads the image as a 96 dp square in pixels and sets the label, and a click goes
 * to a ThumbClickListener made for that thumb.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class CommodityImageAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	BaseActivity activity;
	private ArrayList items;

	public CommodityImageAdapter(
			CommodityDetailPageView pageView,
			BaseActivity activity) {

		this.activity = activity;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		items = CommodityDetailPageView.getThumbs(pageView);//获取缩略图集合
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
		// Every row reports id 0, so ids can't tell rows apart.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		int size;
		ThumbItem thumb = (ThumbItem) items.get(position);

		// A null entry skips all binding and hands back convertView as it was passed in.
		if (thumb != null) {
			ThumbViewHolder holder = null;

			if (convertView != null && convertView.getTag() != null) {
				holder = (ThumbViewHolder) convertView.getTag();
			} else {
				holder = new ThumbViewHolder(this);
				convertView = inflater.inflate(
						R.layout.weshop_commodity_detail_top_image_item, null);
				holder.image = ((ImageView) convertView
						.findViewById(R.id.weshop_commodity_detail_top_img)); // 顶部图片
				holder.label = ((TextView) convertView
						.findViewById(R.id.weshop_commodity_detail_top_img_label)); // 标题
				convertView.setTag(holder);

			}

			// An empty URL or label skips that step, so a recycled row keeps the image or text it
			// last showed.
			if (!thumb.imageUrl.equals("")) {// url
				size = DensityUtil.dpToPx(activity, 96.0F);
				activity.imageLoader.loadImage(activity,
						ApiClient.buildImageUrl(activity, thumb.imageUrl, size, size),
						holder.image, activity.defaultImage, size, size, null, 0);
			}
			if (!thumb.label.equals(""))// 图片说明文字
				holder.label.setText(thumb.label);

			convertView.setOnClickListener(new ThumbClickListener(this, thumb));// 监听
		}
		return convertView;
	}
}

/*
 * Adapter showing action items as cells from the result_item layout, each with an icon, a title
 * and a badge. A view is reused when its tag is a ResultHolder and inflated otherwise. The icon
 * URL is adjusted to the screen density before the activity's image loader fetches it. Outside app
 * mode 26 the last position becomes a "more" cell opening the option list; in mode 26 every
 * position is a normal item, and type 250 items may show the badge count.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.main;

import java.util.ArrayList;

public final class ResultAdapter extends BaseAdapter {
	final main activity;
	Context context;
	private LayoutInflater inflater;
	private ArrayList items;

	public ResultAdapter(main activity, Context context, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// The position doubles as the id, so an id matches an item only while the list is
		// unchanged.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		ActionItem item = (ActionItem) items.get(position);
		ResultHolder holder;
		// A recycled view with no tag or a tag of another type is not reused as a cell; a fresh
		// one is inflated.
		if (view == null || view.getTag() == null || !(view.getTag() instanceof ResultHolder)) {
			holder = new ResultHolder(this);
			view = inflater.inflate(R.layout.result_item, null);
			holder.icon = (ImageView) view.findViewById(R.id.result_icon);
			holder.title = (TextView) view.findViewById(R.id.result_title);
			holder.badge = (TextView) view.findViewById(R.id.badge_view);
			view.setTag(holder);
		} else {
			holder = (ResultHolder) view.getTag();
		}

		String iconUrl;
		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// 按屏幕密度替换图标尺寸
		if (displayMetrics.density == 0.75) {
			iconUrl = item.iconUrl.replace("32x32", "48x48");
		} else if (displayMetrics.density == 1.5) {
			// Example: density 1.5 turns a URL containing 32x32 into one with 96x96; density 1.0
			// or any unlisted value gets 64x64, and a URL without 32x32 is left unchanged.
			iconUrl = item.iconUrl.replace("32x32", "96x96");
		} else if (displayMetrics.density == 2.0) {
			iconUrl = item.iconUrl.replace("32x32", "128x128");
		} else {
			iconUrl = item.iconUrl.replace("32x32", "64x64");
		}

		holder.title.setText(item.title);
		if (MyApplication.appMode != 26) {
			// Example: with 5 items, positions 0 to 3 load their icon and open their item, while
			// position 4 ignores its item and becomes the more cell.
			if (position != (items.size() - 1)) {
				activity.imageLoader.loadImage(context, ApiClient.buildImageUrl(context, iconUrl, 0, 0), holder.icon, null, 0, 0, null, 0);

				// A new listener is set on every bind, so a reused view opens the item now bound
				// to it.
				view.setOnClickListener(new ItemActionListener(this, item));
			} else {
				// 最后一项显示为“更多”入口
				holder.icon.setImageResource(R.drawable.icon_more);
				holder.title.setText(activity.getResources().getString(R.string.more));
				view.setOnClickListener(new OpenOptionsClickListener(this));
			}
		} else {
			activity.imageLoader.loadImage(context, ApiClient.buildImageUrl(context, iconUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
			// The badge shows only when the activity allows badges, the item has action type 250
			// and the count is positive; otherwise it is hidden.
			if (main.canShowBadge(activity) && item.actionType == 250 && MyApplication.badgeCount > 0) {
				holder.badge.setVisibility(View.VISIBLE);
				// Appending an empty string makes the count text, e.g. 3 becomes "3"; an int alone
				// would be read by setText as a resource id.
				holder.badge.setText(MyApplication.badgeCount + "");
			} else {
				holder.badge.setVisibility(View.GONE);
			}
			view.setOnClickListener(new ItemActionListener(this, item));
		}
		return view;
	}

}

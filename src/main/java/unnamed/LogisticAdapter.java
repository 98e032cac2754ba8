/*
 * Feeds logistic entries to a list, one inflated logistic_item row per entry. The row at position
 * 0 gets its own background and white text; every other row shares a second background and a fixed
 * text color. A row shows its date title only when the entry's dateLabel is not empty. setItems
 * swaps the list without notifying, so the caller must call notifyDataSetChanged.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopLogisticView;

import java.util.List;

//物流显示
public final class LogisticAdapter extends BaseAdapter {
	private List items;
	private BaseActivity activity;
	private LayoutInflater inflater;
	private WeShopLogisticView view;

	public LogisticAdapter(WeShopLogisticView view, BaseActivity activity,
			List items) {
		super();
		this.view = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = items;
	}

	public final void setItems(List items) {
		this.items = items;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		LogisticViewHolder holder;
		// 初始化
		if (convertView != null && convertView.getTag() != null) {
			holder = (LogisticViewHolder) convertView.getTag();
		} else {
			holder = new LogisticViewHolder(this.view);
			convertView = inflater.inflate(R.layout.logistic_item, null);
			// 初始化视图
			holder.titleText = (TextView) convertView.findViewById(R.id.logistic_date);
			holder.timeText = (TextView) convertView.findViewById(R.id.logistic_time);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.logistic_content);
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.logistic_container);
			convertView.setTag(holder);
		}
		// 加载数据
		if (position == 0) {
			holder.container.setBackgroundResource(R.drawable.logistic_first_bg);
			holder.timeText.setTextColor(this.view.getResources().getColor(
					android.R.color.white));
			holder.contentText.setTextColor(this.view.getResources().getColor(
					android.R.color.white));
		} else {
			holder.container.setBackgroundResource(R.drawable.logistic_item_bg);
			holder.timeText.setTextColor(Color.parseColor("#444649"));
			holder.contentText.setTextColor(Color.parseColor("#444649"));
		}
		LogisticItem item = (LogisticItem) this.items.get(position);
		// dateLabel must not be null. Visibility is set both ways for the same row-reuse reason.
		if (item.dateLabel.equals("")) {
			holder.titleText.setVisibility(View.GONE);
		} else {
			holder.titleText.setVisibility(View.VISIBLE);
			holder.titleText.setText(item.dateLabel);
		}
		// Keeps the text after the first space up to the last colon, so a time shaped like
		// 'YYYY-MM-DD hh:mm:ss' shows as 'hh:mm'. A time with no colon makes substring throw.
		holder.timeText.setText(item.time.substring(item.time.indexOf(" ") + 1,item.time.lastIndexOf(":")));
		holder.contentText.setText(item.content);
		return convertView;
	}
}

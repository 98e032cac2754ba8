package cn.ralrotra.client2966092.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import unnamed.ActionItem;
import unnamed.OrderOperateTask;

/**
 * An order operation (1402: refund, confirm receipt): asks to confirm it unless it was confirmed
 * already, then has the server do it and answers 60235 so that the orders shown reload.
 */
public final class OrderOperateView extends LinearLayout {

	public OrderOperateView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, ActionItem item) {
		LayoutInflater.from(activity).inflate(R.layout.order_operate, this);
		((TextView) findViewById(R.id.order_operate_text)).setText(activity.getString(R.string.order_operate_confirm, item.title));
		OrderOperateTask task = new OrderOperateTask(activity, item);
		findViewById(R.id.order_operate_ok).setOnClickListener(task);
		if (item.confirmed) {
			task.onClick(this);
		}
	}
}

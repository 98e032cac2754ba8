/*
 * Shows one order's detail, loaded on a background thread and drawn on the UI thread. setup
 * inflates the layout, registers a result listener and starts the loader. setDetailResponse must
 * hold the data before refreshView posts the page itself as a Runnable, because run reads it. run
 * fills in the title, state, receiver and item list, then shows up to three action buttons
 * depending on how many actions the order has.
 */
package cn.ralrotra.client2966092.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import unnamed.ActionItem;
import unnamed.OrderData;
import unnamed.OrderDetailButtonClickListener;
import unnamed.OrderDetailDialogDismissListener;
import unnamed.OrderDetailItemAdapter;
import unnamed.OrderDetailLoader;
import unnamed.OrderDetailRefundClickListener;
import unnamed.OrderDetailResultListener;
import unnamed.OrderDetailSecondButtonClickListener;

/**
 * An order's detail: its state and receiver, its goods and summary rows, and its action buttons
 * (the main one, the refund, and a third when there is one); reloaded after a payment or operation.
 */
public final class WeShopOrderDetailPage extends LinearLayout implements Runnable {
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * new Handler() binds to the creating thread's looper, so the page must be built on the UI
	 * thread.
	 */
	private final Handler handler = new Handler();
	private OrderData detailResponse;
	private final OrderDetailLoader reloadTask = new OrderDetailLoader(this);

	public WeShopOrderDetailPage(Context context) {
		super(context);
	}

	/** Shows the order that the action names ("OID=..") and loads it. */
	public void setup(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
		LayoutInflater.from(activity).inflate(R.layout.weshop_order_detail, this);
		activity.addResultListener(new OrderDetailResultListener(this));
		new Thread(reloadTask).start();
	}

	/** Shows the loaded detail on the UI thread. */
	public void refreshView() {
		// Posting lets the loader thread trigger the redraw; run reads whatever detailResponse
		// holds at the moment it executes.
		handler.post(this);
	}

	public void run() {
		// Read once, so every field below comes from one response; it must not be null when run
		// executes.
		OrderData data = detailResponse;
		((TextView) findViewById(R.id.order_detail_title)).setText(data.title);
		((TextView) findViewById(R.id.order_detail_state)).setText(data.state.getLabel());
		((TextView) findViewById(R.id.order_detail_receiver)).setText(data.receiver);
		((ListView) findViewById(R.id.order_detail_list)).setAdapter(new OrderDetailItemAdapter(this, activity, data));
		Button main = (Button) findViewById(R.id.order_detail_main);
		Button refund = (Button) findViewById(R.id.order_detail_refund);
		Button second = (Button) findViewById(R.id.order_detail_second);
		// Buttons appear by action count. One action shows only the main button, two add the
		// refund button, and three or more add the third button. Actions beyond the third get no
		// button.
		main.setVisibility(data.actions.size() > 0 ? VISIBLE : GONE);
		refund.setVisibility(data.actions.size() > 1 ? VISIBLE : GONE);
		second.setVisibility(data.actions.size() > 2 ? VISIBLE : GONE);
		if (data.actions.size() > 0) {
			main.setText(data.actions.get(0).title);
			main.setOnClickListener(new OrderDetailButtonClickListener(this, data.actions.get(0)));
		}
		if (data.actions.size() > 1) {
			refund.setText(data.actions.get(1).title);
			// Only the second action's enabled flag is applied, so it decides whether refund can
			// be clicked. Its listener is given the page, not the action.
			refund.setEnabled(data.actions.get(1).enabled);
			refund.setOnClickListener(new OrderDetailRefundClickListener(this));
		}
		if (data.actions.size() > 2) {
			second.setText(data.actions.get(2).title);
			second.setOnClickListener(new OrderDetailSecondButtonClickListener(this, data.actions.get(2)));
		}
	}

	public static BaseActivity getActivity(WeShopOrderDetailPage p) {
		return p.activity;
	}

	public static ActionItem getActionItem(WeShopOrderDetailPage p) {
		return p.actionItem;
	}

	public static OrderData getDetailResponse(WeShopOrderDetailPage p) {
		return p.detailResponse;
	}

	public static void setDetailResponse(WeShopOrderDetailPage p, OrderData data) {
		p.detailResponse = data;
	}

	public static Handler getHandler(WeShopOrderDetailPage p) {
		return p.handler;
	}

	public static Runnable getReloadTask(WeShopOrderDetailPage p) {
		return p.reloadTask;
	}

	public static void showOrderError(WeShopOrderDetailPage p, Activity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.prompt_ok, new OrderDetailDialogDismissListener(p)).show();
	}
}

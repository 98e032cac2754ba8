package cn.ralrotra.client2966092.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import unnamed.ConfirmOrderClickListener;
import unnamed.LoadingDialog;
import unnamed.OrderConfirmResult;
import unnamed.OrderSubmitResultListener;
import unnamed.ShippingAddress;
import unnamed.SubmitClickListener;

/**
 * The buy-now order to confirm: the item, count, freight and total, the receiver with the way to
 * choose another, and the confirm button.
 */
public final class WeShopOrderSubmitView extends LinearLayout {
	private BaseActivity activity;
	private OrderConfirmResult order;
	private LoadingDialog progressDialog;

	public WeShopOrderSubmitView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setOrderInfo(BaseActivity act, OrderConfirmResult result) {
		activity = act;
		order = result;
		progressDialog = LoadingDialog.create(act);
		LayoutInflater.from(act).inflate(R.layout.weshop_order_submit, this);
		((TextView) findViewById(R.id.order_item_title)).setText(result.title);
		((TextView) findViewById(R.id.order_item_price)).setText("¥" + result.price + " x " + result.count);
		setFreight(result.freight, result.total);
		if (result.address != null) {
			setAddress(result.address);
		} else {
			((TextView) findViewById(R.id.order_receiver)).setText(R.string.choose_address);
		}
		TextView link = (TextView) findViewById(R.id.order_link);
		link.setText(result.addressLink.title);
		link.setOnClickListener(new SubmitClickListener(this));
		findViewById(R.id.order_submit).setOnClickListener(new ConfirmOrderClickListener(this));
		act.addResultListener(new OrderSubmitResultListener(this));
	}

	/** The order goes to this receiver, which the confirmation shows. */
	public void setAddress(ShippingAddress address) {
		order.address = address;
		((TextView) findViewById(R.id.order_receiver)).setText(activity.getString(R.string.receiver_label) + " " + address.name + "  "
				+ (!address.mobile.equals("") ? address.mobile : address.phone));
		((TextView) findViewById(R.id.order_address)).setText(address.address);
	}

	/** Shows the freight and the total ("12.00"), as confirmed or priced again to a new receiver. */
	public void setFreight(String freight, String total) {
		((TextView) findViewById(R.id.order_freight)).setText(activity.getString(R.string.freight) + " ¥" + freight);
		((TextView) findViewById(R.id.order_total)).setText("¥" + total);
	}

	public static OrderConfirmResult getOrder(WeShopOrderSubmitView v) {
		return v.order;
	}

	public static LoadingDialog getProgressDialog(WeShopOrderSubmitView v) {
		return v.progressDialog;
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView v) {
		return v.activity;
	}

	/** Shows a message in a dialog; may be called from a worker thread. */
	public static void showMessage(final WeShopOrderSubmitView v, final BaseActivity act, final String message) {
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(act).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
			}
		});
	}
}

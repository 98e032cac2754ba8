package cn.ralrotra.client2966092;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.PayInfo;
import unnamed.PayItem;
import unnamed.PayRequestRunnable;
import unnamed.PayResultHandler;
import unnamed.PayTypeClickListener;

/**
 * The payment of trades: one button per way to pay; the payment service's answer comes back to
 * PayResultHandler, which ends the screen with the result code once the trades are paid.
 */
public class PaylistActivity extends Activity {
	public PayItem payItem;
	private PayInfo payInfo;
	private LoadingDialog progress;
	private final PayResultHandler handler = new PayResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_pay);
		payItem = new PayItem(getIntent());
		progress = LoadingDialog.create(this);
		LinearLayout types = (LinearLayout) findViewById(R.id.pay_types);
		for (String type : payItem.payTypes) {
			Button button = new Button(this);
			button.setText(type);
			button.setOnClickListener(new PayTypeClickListener(this, type));
			types.addView(button);
		}
	}

	/** Asks the backend for the payment of the trades in the chosen way and hands it to the service. */
	public void pay(String payType) {
		progress.show();
		new Thread(new PayRequestRunnable(this, payType, handler)).start();
	}

	/** Shows why the payment could not start; may be called from a worker thread. */
	public void showFailure(final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dismissProgress();
				ApiClient.showDialog(PaylistActivity.this, getString(R.string.mobile_application_dialogtitle), message, R.drawable.pay_error);
			}
		});
	}

	public void dismissProgress() {
		progress.dismiss();
	}

	public static PayInfo getPayInfo(PaylistActivity a) {
		return a.payInfo;
	}

	public static void setPayInfo(PaylistActivity a, PayInfo info) {
		a.payInfo = info;
	}
}

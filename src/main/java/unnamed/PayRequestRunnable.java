package unnamed;

import android.os.Handler;

import cn.ralrotra.client2966092.PaylistActivity;
import cn.ralrotra.client2966092.R;
import paysdk.PayService;

/**
 * On a worker thread: gets the payment of the trades from the backend, has the payment service
 * carry it out and hands its answer to the pay screen's handler (message 1).
 */
public final class PayRequestRunnable implements Runnable {
	private PaylistActivity activity;
	private String payType;
	private Handler handler;

	public PayRequestRunnable(PaylistActivity activity, String payType, Handler handler) {
		this.activity = activity;
		this.payType = payType;
		this.handler = handler;
	}

	@Override
	public final void run() {
		try {
			PayInfo info = ApiClient.getPayInfo(activity, activity.payItem.tradeIds, activity.payItem.toUid, payType);
			if (!info.status.success) {
				activity.showFailure(info.status.message);
				return;
			}
			PaylistActivity.setPayInfo(activity, info);
			handler.obtainMessage(1, PayService.pay(info.orderInfo)).sendToTarget();
		} catch (Exception e) {
			e.printStackTrace();
			activity.showFailure(activity.getString(R.string.load_fail));
		}
	}
}

/*
 * Runs on a worker thread: it takes the activity and the confirmed order from the submit view,
 * sends the item, count and address id to the server, and then starts the next screen for result
 * 60234. Every path dismisses the view's progress dialog first.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.WeShopPayActivity;
import cn.ralrotra.client2966092.view.WeShopOrderSubmitView;

/**
 * Submits a confirmed buy-now order on a worker thread, then opens the payment or the page shown
 * after a purchase.
 */
final class OrderConfirmRunnable implements Runnable {
	private ConfirmOrderClickListener listener;

	OrderConfirmRunnable(ConfirmOrderClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		BaseActivity activity = WeShopOrderSubmitView.getActivity(listener.view);
		OrderConfirmResult order = WeShopOrderSubmitView.getOrder(listener.view);
		try {
			// A null address throws here and ends in the catch branch.
			CartSubmitResult result = ApiClient.submitOrder(activity, order.itemId, order.count, order.address.id);
			WeShopOrderSubmitView.getProgressDialog(listener.view).dismiss();
			if (!result.status.success) {
				WeShopOrderSubmitView.showMessage(listener.view, activity, result.status.message);
				return;
			}
			Intent intent;
			// needPay sends the trade ids and payment types to WeShopPayActivity; otherwise a
			// 200003 action opens BaseActivity with buyok set.
			if (result.needPay) {
				intent = new Intent(activity, WeShopPayActivity.class);
				intent.putExtra("TIDs", result.tradeIds);
				intent.putExtra("PayTypeList", result.payTypes);
			} else {
				ActionItem bought = new ActionItem();
				bought.actionType = 200003;
				intent = new Intent(activity, BaseActivity.class);
				intent.putExtra("buyok", true);
				intent.putExtra("ActionItem", bought);
			}
			activity.startActivityForResult(intent, 60234);
		} catch (Exception e) {
			// Any failure dismisses the dialog and shows load_fail through the view.
			e.printStackTrace();
			WeShopOrderSubmitView.getProgressDialog(listener.view).dismiss();
			WeShopOrderSubmitView.showMessage(listener.view, activity, activity.getString(R.string.load_fail));
		}
	}
}

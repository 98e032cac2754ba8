package unnamed;

import android.content.Intent;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.view.WeShopOrderSubmitView;

/**
 * Takes up the receiver that the address list (10002) or the form (10003) hands back to the buy-now
 * confirmation, as the checkout does, then prices the freight and total to it on a worker thread.
 */
public final class OrderSubmitResultListener implements ActivityResultListener, Runnable {
	private final WeShopOrderSubmitView view;

	public OrderSubmitResultListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
			ReceiverInfo receiverInfo = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
			if (receiverInfo != null) {
				view.setAddress(receiverInfo);
				new Thread(this).start();
			}
		}
	}

	@Override
	public final void run() {
		BaseActivity activity = WeShopOrderSubmitView.getActivity(view);
		OrderConfirmResult order = WeShopOrderSubmitView.getOrder(view);
		try {
			FreightResponse response = ApiClient.getFreight(activity, String.valueOf(order.itemId), order.address.cityId, order.address.id);
			if (!response.status.success) {
				WeShopOrderSubmitView.showMessage(view, activity, response.status.message);
				return;
			}
			// Only a positive code carries a fee; 0 is free and -1 not delivered, which the submit refuses.
			FreightQuote quote = response.items.get(0).quote;
			double fee = quote.code > 0 ? Double.parseDouble(quote.detail.amount) : 0;
			String total = String.format("%.2f", Double.parseDouble(order.price) * order.count + fee);
			activity.runOnUiThread(() -> view.setFreight(String.format("%.2f", fee), total));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Confirms an order on a click. When the order has an address, it shows the progress dialog and
 * runs OrderConfirmRunnable on a new thread; otherwise it only shows the fixed prompt message.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopOrderSubmitView;

public final class ConfirmOrderClickListener implements View.OnClickListener {
	final WeShopOrderSubmitView view;
	
	public ConfirmOrderClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// A null address stops the submission before any dialog is shown or any thread is started.
		if (WeShopOrderSubmitView.getOrder(view).address != null) {
			WeShopOrderSubmitView.getProgressDialog(view).show();
			new Thread(new OrderConfirmRunnable(this)).start();
		} else {
			WeShopOrderSubmitView.showMessage(view, WeShopOrderSubmitView.getActivity(view),
					"请填写收货地址！");
		}
	}
}

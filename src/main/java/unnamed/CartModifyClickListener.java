/*
 * Handles a tap on the cart's address control. It shows the progress dialog, then either opens a
 * screen for entering a first receiver or starts a background task for the receiver already on the
 * cart.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.view.WeShopOrderCartView;

public final class CartModifyClickListener implements View.OnClickListener {
	final WeShopOrderCartView cartView;

	public CartModifyClickListener(WeShopOrderCartView view) {
		this.cartView = view;
	}

	public final void onClick(View view) {
		WeShopOrderCartView.getProgressDialog(cartView).show();

		if (!WeShopOrderCartView.getCartInfo(cartView).hasReceiver) {
			Intent intent = new Intent(WeShopOrderCartView.getActivity(cartView), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 211;
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderCartView.getActivity(cartView).startActivityForResult(intent, 60234);
			// On this branch no task is started, so the dialog is closed as soon as the screen is
			// launched.
			WeShopOrderCartView.getProgressDialog(cartView).dismiss();
		} else {
			new Thread(new OrderCartAddressTask(this)).start();
		}
	}
}

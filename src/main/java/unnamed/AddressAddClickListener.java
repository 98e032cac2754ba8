/*
 * Shows the add-address view's loading dialog on a click, then starts an AddressSaveTask on a new
 * thread and hands it this listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopReceiverAddressAddView;

public final class AddressAddClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;

	public AddressAddClickListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.loadingDialog.show();
		new Thread(new AddressSaveTask(this)).start();
	}
}

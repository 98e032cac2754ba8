package unnamed;

import android.content.Intent;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopReceiverAddressAddView;

/**
 * Saves the form's address on a worker thread, then on the UI thread returns it to the opener
 * (10002 edited, 10003 added, extra "ReceiverInfo") or shows why it was refused.
 */
final class AddressSaveTask implements Runnable {
	private final WeShopReceiverAddressAddView view;
	private final ReceiverInfo address;
	private ReceiverInfo saved;
	private boolean done;

	AddressSaveTask(AddressAddClickListener listener) {
		view = listener.view;
		address = view.readForm();
	}

	public final void run() {
		if (!done) {
			try {
				saved = ApiClient.saveAddress(view.activity, address);
			} catch (Exception e) {
				e.printStackTrace();
			}
			done = true;
			view.activity.runOnUiThread(this);
			return;
		}
		view.loadingDialog.dismiss();
		if (saved == null) {
			AlertHelper.showMessage(view.activity, view.activity.getString(R.string.network_error), null);
		} else if (saved.status.success) {
			Intent data = new Intent();
			data.putExtra("ReceiverInfo", saved);
			view.activity.setResult(address.id == 0 ? 10003 : 10002, data);
			view.activity.finish();
		} else {
			AlertHelper.showMessage(view.activity, saved.status.message, saved.status);
		}
	}
}

/*
 * Handles a tap on one row of the receiver address list. It opens BaseActivity for result with
 * request code 60234, passing the row's address and a new action item of type 200004, while the
 * view's loading dialog is shown.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.view.WeShopReceiverAddressMgtView;

final class AddressItemClickListener implements View.OnClickListener
{
	private AddressAdapterHost host;
	/**
	 * Index into the address adapter's addresses list, fixed when the listener is built for a row.
	 */
	private int position;
	
	AddressItemClickListener(AddressAdapterHost host, int position) {
		this.host = host;
		this.position = position;
	}

	public final void onClick(View v)
	{
		WeShopReceiverAddressMgtView.getLoadingDialog(host.view).show();
		Intent intent = new Intent(host.context, BaseActivity.class);
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressMgtView.getAddressAdapter(host.view).addresses.get(position));
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200004;
		intent.putExtra("ActionItem", actionItem);
		host.context.startActivityForResult(intent, 60234);
		// startActivityForResult returns before the new activity appears, so the dialog only
		// covers building the intent.
		WeShopReceiverAddressMgtView.getLoadingDialog(host.view).dismiss();
	}
}

package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.view.WeShopMyOrderView;

/**
 * Closes the dialog on click; the view argument is ignored.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

	public DismissDialogListener(WeShopMyOrderView weShopMyOrderView) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}

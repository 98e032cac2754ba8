/*
 * Dialog button listener that only dismisses the dialog; the home view passed to the constructor
 * is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.view.WeShopShopHomeView;

public final class ShopHomeDialogDismissListener implements
		DialogInterface.OnClickListener {
	public ShopHomeDialogDismissListener(
			WeShopShopHomeView homeView) {
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}

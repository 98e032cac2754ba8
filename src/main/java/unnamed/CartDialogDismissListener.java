/*
 * Dialog button handler that only dismisses the dialog; the cart view passed to its constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.view.WeShopCartView;

public final class CartDialogDismissListener implements DialogInterface.OnClickListener {
	
	public CartDialogDismissListener(WeShopCartView view) {
	}
	
	@Override
	public final void onClick(DialogInterface dialog,int which) {
		dialog.dismiss();
	}
}

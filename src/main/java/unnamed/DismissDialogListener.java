/*
 * Dialog button handler that simply dismisses the dialog; both constructors accept an owner but
 * store nothing, and the pressed button index makes no difference.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.view.WeShopMyOrderView;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(BaseActivity activity) {
    }

	public DismissDialogListener(WeShopMyOrderView weShopMyOrderView) {
	}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

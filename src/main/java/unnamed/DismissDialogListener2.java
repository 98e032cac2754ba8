package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.view.WeShopShopHomeView;

/**
 * Only closes the dialog; the view argument is ignored.
 */
public final class DismissDialogListener2 implements
		DialogInterface.OnClickListener {
	public DismissDialogListener2(
			WeShopShopHomeView homeView) {
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}

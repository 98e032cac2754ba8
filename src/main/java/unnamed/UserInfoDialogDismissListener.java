/*
 * Dialog button listener that only dismisses its dialog. The view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.view.WeShopUserInfoView;

public final class UserInfoDialogDismissListener implements DialogInterface.OnClickListener {

	public UserInfoDialogDismissListener(WeShopUserInfoView view) {}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}

/*
 * Dialog button listener that only dismisses the dialog it was clicked in. It ignores the history
 * view given to the constructor.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener
{
	public DismissDialogClickListener(WeShopMessageHistroyListView view)
	{
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}

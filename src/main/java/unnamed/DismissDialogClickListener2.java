package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.view.WeShopLogisticView;

public final class DismissDialogClickListener2 implements DialogInterface.OnClickListener
{
    public DismissDialogClickListener2(WeShopLogisticView view)
    {
    }
    /**
     * Any button closes the dialog. The view argument is unused.
     */
    public final void onClick(DialogInterface dialog, int which) {dialog.dismiss();}
}

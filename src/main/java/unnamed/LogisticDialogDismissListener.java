/*
 * Dialog button listener that dismisses its dialog on any button; the logistic view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.view.WeShopLogisticView;

public final class LogisticDialogDismissListener implements DialogInterface.OnClickListener
{
    public LogisticDialogDismissListener(WeShopLogisticView view)
    {
    }
    public final void onClick(DialogInterface dialog, int which) {dialog.dismiss();}
}

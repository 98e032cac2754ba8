/*
 * Closes the pay-result dialog, then finishes the pay list activity, returning the current pay
 * item's result code as its result.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.PaylistActivity;

public final class PayResultDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    private PaylistActivity activity;

    public PayResultDismissListener(PaylistActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        activity.setResult(activity.payItem.resultCode);
        activity.finish();
    }
}

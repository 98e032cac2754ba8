package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.PaylistActivity;

public final class PayResultDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    private PaylistActivity activity;

    public PayResultDismissListener(PaylistActivity paylistactivity)
    {
        activity = paylistactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        activity.setResult(activity.payItem.resultCode);
        activity.finish();
    }
}

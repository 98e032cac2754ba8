package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.OptionListActivity;

final class LogoutDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final AboutClickListener listener;

    LogoutDialogListener(AboutClickListener aboutclicklistener)
    {
        listener = aboutclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        OptionListActivity.getProgressDialog(listener.parent.activity).show();
        (new Thread(new LogoutRequestRunnable(this))).start();
    }
}

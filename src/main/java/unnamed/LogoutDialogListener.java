/*
 * When logout is confirmed, shows the option list's progress dialog and starts the logout request
 * on a new thread, keeping the network call off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.OptionListActivity;

final class LogoutDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final ShopLogoutClickListener listener;

    LogoutDialogListener(ShopLogoutClickListener listener)
    {
        this.listener = listener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        OptionListActivity.getProgressDialog(listener.parent.activity).show();
        (new Thread(new LogoutRequestRunnable(this))).start();
    }
}

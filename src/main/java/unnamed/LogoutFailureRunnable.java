/*
 * Posted to the activity's handler after a failed logout request. It shows a short logout-failed
 * toast and dismisses the progress dialog opened by LogoutDialogListener, leaving the activity
 * open.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2966092.OptionListActivity;
import cn.ralrotra.client2966092.R;

final class LogoutFailureRunnable
    implements Runnable
{

    private LogoutRequestRunnable task;

    LogoutFailureRunnable(LogoutRequestRunnable task)
    {
        this.task = task;
    }

    public final void run()
    {
        Toast.makeText(task.dialogListener.listener.parent.activity, task.dialogListener.listener.parent.activity.getString(R.string.logout_failed), Toast.LENGTH_SHORT).show();
        OptionListActivity.getProgressDialog(task.dialogListener.listener.parent.activity).dismiss();
    }
}

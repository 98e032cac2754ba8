/*
 * Runs on the UI thread after a successful logout. It clears the app-wide logged-in flag, returns
 * result 10099 with the isFromUserInfo extra, and shows a toast. It then finishes the option list
 * activity and dismisses its progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.OptionListActivity;
import cn.ralrotra.client2966092.R;

final class LogoutSuccessRunnable
    implements Runnable
{

    private LogoutRequestRunnable task;

    LogoutSuccessRunnable(LogoutRequestRunnable task)
    {
        this.task = task;
    }

    public final void run()
    {
        MyApplication.weshopLoggedIn = false;
        Intent intent = new Intent();
        intent.putExtra("isFromUserInfo", task.dialogListener.listener.parent.activity.isFromUserInfo);
        task.dialogListener.listener.parent.activity.setResult(10099, intent);
        Toast.makeText(task.dialogListener.listener.parent.activity, task.dialogListener.listener.parent.activity.getString(R.string.logout_done), Toast.LENGTH_SHORT).show();
        task.dialogListener.listener.parent.activity.finish();
        // The dialog is dismissed after finish is called, because finish only schedules the close
        // and the activity is still reachable here.
        OptionListActivity.getProgressDialog(task.dialogListener.listener.parent.activity).dismiss();
    }
}

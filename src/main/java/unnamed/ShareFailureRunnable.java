/*
 * Shows the status message of the share response stored on the share activity, reached through the
 * request task's listener.
 */
package unnamed;

import cn.ralrotra.client2966092.ShareActivity;

final class ShareFailureRunnable
    implements Runnable
{

    private ShareRequestRunnable task;

    ShareFailureRunnable(ShareRequestRunnable task)
    {
        this.task = task;
    }

    public final void run()
    {
        ShareActivity.showMessage(task.listener.activity, task.listener.activity, ShareActivity.getShareResponse(task.listener.activity).status.message);
    }
}

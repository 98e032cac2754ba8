/*
 * Posted to the share activity's handler after a share request throws. On the UI thread, it passes
 * the exception's message to ShareActivity.showMessage.
 */
package unnamed;

import cn.ralrotra.client2966092.ShareActivity;

final class ShareErrorRunnable
    implements Runnable
{

    private Exception error;
    private ShareRequestRunnable task;

    ShareErrorRunnable(ShareRequestRunnable task, Exception error)
    {
        this.task = task;
        this.error = error;
    }

    public final void run()
    {
        ShareActivity.showMessage(task.listener.activity, task.listener.activity, error.getMessage());
    }
}

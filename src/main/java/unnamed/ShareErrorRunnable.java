package unnamed;

import cn.ralrotra.client2966092.ShareActivity;

final class ShareErrorRunnable
    implements Runnable
{

    private Exception error;
    private ShareRequestRunnable task;

    ShareErrorRunnable(ShareRequestRunnable sharerequestrunnable, Exception exception)
    {
        task = sharerequestrunnable;
        error = exception;
    }

    public final void run()
    {
        ShareActivity.showMessage(task.listener.activity, task.listener.activity, error.getMessage());
    }
}

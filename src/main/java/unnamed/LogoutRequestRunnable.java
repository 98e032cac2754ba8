/*
 * Sends the logout request on a background thread and reports the outcome on the activity's
 * handler. It posts LogoutSuccessRunnable when the response's StatusInfo marks success, and
 * LogoutFailureRunnable otherwise.
 */
package unnamed;

import cn.ralrotra.client2966092.OptionListActivity;

final class LogoutRequestRunnable
    implements Runnable
{

    /**
     * Read by the success and failure runnables to reach the activity.
     */
    final LogoutDialogListener dialogListener;

    LogoutRequestRunnable(LogoutDialogListener dialogListener)
    {
        this.dialogListener = dialogListener;
    }

    public final void run()
    {
        try
        {
            OptionListActivity activity = dialogListener.listener.parent.activity;
            // The URL is the base URL plus the logout path, the shared page extension, "?" and the
            // common query parameters.
            String url = (new StringBuilder()).append(UrlBuilder.getBaseUrl(activity, "")).append("/weshop/login/WsUserLogout.").append(UrlBuilder.pageExtension).append("?").append(UrlBuilder.getCommonParams(activity)).toString();
            ApiResult result = new ApiResult(HttpClient.request(activity, url, 0, true, false).getChild("StatusInfo"));
            if(result.success)
            {
                dialogListener.listener.parent.activity.handler.post(new LogoutSuccessRunnable(this));
            } else
            {
                dialogListener.listener.parent.activity.handler.post(new LogoutFailureRunnable(this));
            }
        }
        catch(Exception e)
        {
            // An exception from the request or from parsing gets the same handling as an
            // unsuccessful status, so the progress dialog is dismissed in that case too.
            e.printStackTrace();
            dialogListener.listener.parent.activity.handler.post(new LogoutFailureRunnable(this));
        }
    }
}

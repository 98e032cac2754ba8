package unnamed;

import cn.ralrotra.client2966092.OptionListActivity;

final class LogoutRequestRunnable
    implements Runnable
{

    final LogoutDialogListener dialogListener;

    LogoutRequestRunnable(LogoutDialogListener logoutdialoglistener)
    {
        dialogListener = logoutdialoglistener;
    }

    public final void run()
    {
        try
        {
            OptionListActivity optionlistactivity = dialogListener.listener.parent.activity;
            String url = (new StringBuilder()).append(UrlBuilder.getBaseUrl(optionlistactivity, "")).append("/weshop/login/WsUserLogout.").append(UrlBuilder.pageExtension).append("?").append(UrlBuilder.getCommonParams(optionlistactivity)).toString();
            ApiResult apiresult = new ApiResult(HttpClient.request(optionlistactivity, url, 0, true, false).getChild("StatusInfo"));
            if(apiresult.success)
            {
                dialogListener.listener.parent.activity.handler.post(new LogoutSuccessRunnable(this));
            } else
            {
                dialogListener.listener.parent.activity.handler.post(new LogoutFailureRunnable(this));
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            dialogListener.listener.parent.activity.handler.post(new LogoutFailureRunnable(this));
        }
    }
}

/*
 * Handles payment results on the UI thread. It acts only on messages whose what is 1, taking obj
 * as the raw result string. It dismisses the progress indicator and then takes one of three
 * branches. It shows a dialog when PayResultParser's check returns 1, finishes with the pay item's
 * result code when the status is {9000}, and otherwise shows a dialog whose text comes from a
 * string resource named after the status code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2966092.PaylistActivity;

public final class PayResultHandler extends Handler
{

    private PaylistActivity activity;

    public PayResultHandler(PaylistActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void handleMessage(Message message)
    {
        try
        {
            String result = (String)message.obj;
            switch(message.what)
            {
            case 1:
                activity.dismissProgress();
                try
                {
                    // extract the "{code}" following "resultStatus="
                    int start = "resultStatus=".length() + result.indexOf("resultStatus=");
                    String status = result.substring(start, 1 + result.indexOf("}", start));
                    // The parser check runs before the status test, so a check result of 1 shows a
                    // dialog even when the status is {9000}.
                    if((new PayResultParser(result)).check(PaylistActivity.getPayInfo(activity).key) == 1)
                    {
                        ApiClient.showDialog(activity, activity.getString(0x7f070028), activity.getResources().getString(0x7f0700e8), 0x1080027);
                    } else
                    if(status.equals("{9000}"))
                    {
                        activity.setResult(activity.payItem.resultCode);
                        activity.finish();
                    } else
                    {
                        // Strips the braces and looks up the string named "alpay_error_" plus the
                        // code, so "{1234}" gives alpay_error_1234. If no such resource exists,
                        // getIdentifier returns 0 and getString throws into the catch below, which
                        // shows the raw result.
                        ApiClient.showDialog(activity, activity.getString(0x7f070028), activity.getString(activity.getResources().getIdentifier((new StringBuilder()).append("alpay_error_").append(status.substring(1, -1 + status.length())).toString(), "string", activity.getPackageName())), 0x7f0200ea);
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    ApiClient.showDialog(activity, activity.getString(0x7f070028), result, 0x7f0200ea);
                }
                break;

            default:
                break;
            }
            super.handleMessage(message);
        }
        catch(Exception e)
        {
            // The outer catch keeps any exception, including one from the dialogs, from leaving
            // handleMessage.
            e.printStackTrace();
        }
    }
}

/*
 * Sends the share request for one option off the UI thread, guarded by a sending flag on the
 * activity. On success it stores the response on the activity and starts BaseActivity with an
 * action item of type 3, the response and the share type. It then dismisses the loading dialog and
 * finishes the share activity. On a failed status or an exception, it dismisses the dialog, clears
 * the flag and posts a failure or error runnable to the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.ShareActivity;

import java.net.URLEncoder;

final class ShareRequestRunnable
    implements Runnable
{

    final ShareItemClickListener listener;
    private int itemIndex;

    ShareRequestRunnable(ShareItemClickListener listener, int itemIndex)
    {
        this.listener = listener;
        this.itemIndex = itemIndex;
    }

    public final void run()
    {
        try
        {
            // When the sending flag is already set, this run does nothing.
            if(!ShareActivity.isSending(listener.activity))
            {
                ShareActivity.setSending(listener.activity, true);
                Context context = listener.activity.getBaseContext();
                String action = ShareActivity.getActionItem(listener.activity).toParam();
                String title = ShareActivity.getShareTitle(listener.activity);
                int shareType = ShareActivity.getItems(listener.activity).get(itemIndex).shareType;
                String imageUrl = ShareActivity.getImageUrl(listener.activity);
                String description = ShareActivity.getDescription(listener.activity);
                // Each text value is URL-encoded, while shareType is appended as a plain int. A
                // null title, image URL or description makes encode throw, which leads to the
                // catch.
                String url = UrlBuilder.getBaseUrl(context, "") + "/content/share2aiidnew." + UrlBuilder.pageExtension + "?ActionItem=" + URLEncoder.encode(action) + "&title=" + URLEncoder.encode(title) + "&sharetype=" + shareType + "&imgurl=" + URLEncoder.encode(imageUrl) + "&description=" + URLEncoder.encode(description) + UrlBuilder.getCommonParams(context);
                // The response is kept on the activity so that the success branch can read its
                // status and pass it on.
                ShareActivity.setShareResponse(listener.activity, new ShareResponse(HttpClient.request(context, url, 0, true, false)));
                if(ShareActivity.getShareResponse(listener.activity).status.success)
                {
                    Intent intent = new Intent(listener.activity.getBaseContext(), BaseActivity.class);
                    ActionItem actionItem = new ActionItem();
                    actionItem.actionType = 3;
                    intent.putExtra("ActionItem", actionItem);
                    // The response travels as an intent extra, so ShareResponse has to be a type
                    // putExtra accepts.
                    intent.putExtra("ApiFormShowList", ShareActivity.getShareResponse(listener.activity));
                    intent.putExtra("ShareType", ShareActivity.getItems(listener.activity).get(itemIndex).shareType);
                    listener.activity.startActivity(intent);
                    ShareActivity.getLoadingDialog(listener.activity).dismiss();
                    // The sending flag is left set on success, since the activity finishes.
                    listener.activity.finish();
                } else
                {
                    ShareActivity.getLoadingDialog(listener.activity).dismiss();
                    // Clearing the flag lets another tap retry the request.
                    ShareActivity.setSending(listener.activity, false);
                    ShareActivity.getHandler(listener.activity).post(new ShareFailureRunnable(this));
                }
            }
        }
        catch(Exception e)
        {
            // Any network, parsing or encoding failure ends here. The flag is cleared so that the
            // user can retry, and the message is posted to the UI thread.
            ShareActivity.getLoadingDialog(listener.activity).dismiss();
            ShareActivity.setSending(listener.activity, false);
            ShareActivity.getHandler(listener.activity).post(new ShareErrorRunnable(this, e));
            e.printStackTrace();
        }
    }
}

/*
 * When a share option is tapped, starts the share request on a new thread behind a newly created
 * loading dialog. The one exception is an option of type 1 or 2 when wxApi exists and reports its
 * app as not installed; in that case a message is shown instead.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.ShareActivity;

public final class ShareItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final ShareActivity activity;

    public ShareItemClickListener(ShareActivity activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // share types 1 and 2 need the WeChat app to be installed
        if(ShareActivity.getItems(activity).get(position).shareType != 1 && ShareActivity.getItems(activity).get(position).shareType != 2 || MyApplication.wxApi == null || MyApplication.wxApi.isWXAppInstalled())
        {
            // A new dialog is created on each tap and stored on the activity, where
            // ShareRequestRunnable later dismisses it.
            ShareActivity.setLoadingDialog(activity, LoadingDialog.create(activity));
            ShareActivity.getLoadingDialog(activity).show();
            new Thread(new ShareRequestRunnable(this, position)).start();
            return;
        } else
        {
            ShareActivity.showMessage(activity, activity, activity.getString(R.string.wechat_not_installed));
            return;
        }
    }
}

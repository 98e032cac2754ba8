/*
 * Loads a home page for an ActionItem in the background, then shows it either as a
 * WeShopPersonalCenterView added to a given layout or as a new BaseActivity that receives the
 * result and the item's ids. A loading dialog appears as soon as the task is built and is
 * dismissed in onPostExecute. The result field is shared between the background load and
 * onPostExecute, which reads that field rather than its own argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.LayoutRelative;
import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

public final class PersonalCenterOpenTask extends AsyncTask
{
    private Context context;
    /**
     * mode picks the display: below 0 adds the page to layout with params, 0 starts an activity,
     * and 1 starts one for result code 60234. ctx must be a BaseActivity when mode is below 0, and
     * an Activity for mode 1 and for the error messages.
     */
    public PersonalCenterOpenTask(Context ctx, ActionItem item, int mode,
                                  InnerItem innerItem,
                                  LayoutRelative layout,
                                  RelativeLayout.LayoutParams params)
    {
        this.context = ctx;
        this.actionItem = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = layout;
        this.layoutParams = params;
        this.progressDialog = LoadingDialog.create(this.context);
        this.progressDialog.show();
    }
    /**
     * 加载页面
     */
    private ListResult loadHomePage()
    {
        try
        {
            // Fetched with the fixed arguments 1 and 20. On an exception the result field stays
            // null, as it is on a fresh task, so onPostExecute shows load_fail.
            this.result = ApiClient.getHomePage(this.context, this.actionItem.actionParam, 1, 20);
        }
        catch (final Exception e)
        {
            e.printStackTrace();
            this.progressDialog.dismiss();
        }
        return this.result;
    }
    private ActionItem actionItem;
    private Intent intent;
    private LoadingDialog progressDialog;
    private ListResult result;
    private InnerItem innerItem;
    private int mode;
    private RelativeLayout.LayoutParams layoutParams;
    private LayoutRelative container;

    protected final Object doInBackground(final Object[] params)
    {
        return this.loadHomePage();
    }
    protected final void onPostExecute(final Object o) {
        // A null result means the load threw. A result whose status is not success shows its
        // status message instead.
        if (this.result != null) {
            if (this.result.status.success) {
                // mode 小于 0 时直接嵌入当前布局，否则打开新页面
                if (this.mode < 0) {
                    final WeShopPersonalCenterView centerView = new WeShopPersonalCenterView(this.context);
                    centerView.setLayoutParams(this.layoutParams);
                    centerView.init((BaseActivity) this.context, this.actionItem, this.result);
                    this.container.addView(centerView);
                } else {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("HomePage", this.result);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zid);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // setFlags replaces any flags already on the intent. With keepHistory false,
                    // the opened page stays out of the back stack.
                    if (!this.actionItem.keepHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Only modes 0 and 1 start an activity.
                    if (this.mode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.mode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                }
            } else {
                AlertHelper.showMessage((Activity) this.context, this.result.status.message, this.result.status);
            }
        } else {
            AlertHelper.showMessage((Activity) this.context, this.context.getString(R.string.load_fail), null);
        }
        this.progressDialog.dismiss();
        super.onPostExecute(o);
    }
}

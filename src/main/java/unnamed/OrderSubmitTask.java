/*
 * Loads the order confirmation for an action in the background, then shows it either as a new
 * screen or as a view added into a given layout. The constructor shows a loading dialog at once,
 * doInBackground requests the confirm URL and parses it into an OrderConfirmResult, and
 * onPostExecute picks the display path by openMode and always dismisses the dialog. A failed
 * status shows the server message; a null result shows load_fail.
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
import cn.ralrotra.client2966092.view.WeShopOrderSubmitView;

public final class OrderSubmitTask extends AsyncTask {
    private ActionItem action;
    private int openMode;
    private Context orderContext;
    private InnerItem innerItem;
    private LoadingDialog dialog;
    private OrderConfirmResult orderResult;
    private Intent intent;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadOrderConfirm();
    }

    @Override
    protected final void onPostExecute(Object o) {
        OrderConfirmResult result = (OrderConfirmResult) o;
        if (result != null) {
            if (result.status.success) {
                // Non-negative openMode opens BaseActivity carrying the order and action fields as
                // extras; 0 starts it plainly, 1 starts it for result with request code 60234, and
                // any other non-negative value builds the intent without starting it.
                if (openMode >= 0) {
                    intent = new Intent(orderContext, BaseActivity.class);
                    intent.putExtra("WsOrderInfo", orderResult);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the opened screen is flagged to leave no history, so it
                    // is dropped once the user navigates away.
                    if (!action.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (openMode == 0) {
                        orderContext.startActivity(intent);
                    } else if (openMode == 1) {
                        ((Activity) orderContext).startActivityForResult(intent, 60234);
                    }
                } else {
                    // Negative openMode embeds a WeShopOrderSubmitView in the supplied layout
                    // instead, which needs orderContext to be a BaseActivity.
                    WeShopOrderSubmitView view = new WeShopOrderSubmitView(orderContext);
                    view.setLayoutParams(layoutParams);
                    view.setOrderInfo((BaseActivity) orderContext, orderResult);
                    layout.addView(view);
                }
            } else {
                AlertHelper.showMessage((Activity) orderContext, result.status.message, result.status);
            }
        } else {
            AlertHelper.showMessage((Activity) orderContext, orderContext.getString(R.string.load_fail), null);
        }
        dialog.dismiss();
        super.onPostExecute(result);
    }

    public OrderSubmitTask(Context orderContext, ActionItem action, int openMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
        this.orderContext = orderContext;
        this.action = action;
        this.openMode = openMode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = layoutParams;
        this.dialog = LoadingDialog.create(orderContext);
        dialog.show();
    }

    private OrderConfirmResult loadOrderConfirm() {
        try {
            Context context = orderContext;
            // No "?" is inserted here: the URL is the page, then actionParam exactly as given,
            // then the common parameters, e.g. "?OID=5&" yields
            // "...WsOrderConfirm.<ext>?OID=5&<common>".
            String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/order/WsOrderConfirm." + UrlBuilder.pageExtension + action.actionParam + UrlBuilder.getCommonParams(context);
            orderResult = new OrderConfirmResult(HttpClient.request(context, url, 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderResult;
    }
}

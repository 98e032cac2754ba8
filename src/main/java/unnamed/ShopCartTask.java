/*
 * Fetches the shopping cart in the background and then presents it either as a new BaseActivity
 * screen or as a WeShopCartView added into a given layout. The constructor shows a loading dialog
 * immediately; doInBackground gets a CartResult from ApiClient.fetchShopCart; onPostExecute
 * chooses the path by openMode and dismisses the dialog on every outcome. A failed status shows
 * the server's message and a null result shows load_fail.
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
import cn.ralrotra.client2966092.view.WeShopCartView;

public final class ShopCartTask extends AsyncTask {
    private ActionItem action;
    private int openMode;
    private Context cartContext;
    private InnerItem innerItem;
    private LoadingDialog dialog;
    private CartResult cartResult;
    private Intent intent;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadShopCart();
    }

    @Override
    protected final void onPostExecute(Object o) {
        CartResult result = (CartResult) o;
        if (result != null) {
            if (result.status.success) {
                // Non-negative openMode opens BaseActivity with the cart and action fields as
                // extras: 0 starts it plainly, 1 starts it for result with request code 60234, and
                // other non-negative values start nothing.
                if (openMode >= 0) {
                    intent = new Intent(cartContext, BaseActivity.class);
                    intent.putExtra("ShopCartListInfo", cartResult);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the opened screen keeps no history entry, so leaving it
                    // removes it from the back stack.
                    if (!action.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (openMode == 0) {
                        cartContext.startActivity(intent);
                    } else if (openMode == 1) {
                        ((Activity) cartContext).startActivityForResult(intent, 60234);
                    }
                } else {
                    // Negative openMode adds the cart view into the supplied layout, which
                    // requires cartContext to be a BaseActivity.
                    WeShopCartView view = new WeShopCartView(cartContext);
                    view.setLayoutParams(layoutParams);
                    view.setCartInfo((BaseActivity) cartContext, cartResult);
                    layout.addView(view);
                }
            } else {
                AlertHelper.showMessage((Activity) cartContext, result.status.message, result.status);
            }
        } else {
            AlertHelper.showMessage((Activity) cartContext, cartContext.getString(R.string.load_fail), null);
        }
        dialog.dismiss();
        super.onPostExecute(result);
    }

    public ShopCartTask(Context cartContext, ActionItem action, int openMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
        this.cartContext = cartContext;
        this.action = action;
        this.openMode = openMode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = layoutParams;
        this.dialog = LoadingDialog.create(cartContext);
        dialog.show();
    }

    private CartResult loadShopCart() {
        try {
            cartResult = ApiClient.fetchShopCart(cartContext);
        } catch (Exception e) {
            // An exception leaves cartResult as it was, null on a first run, which onPostExecute
            // reports as load_fail.
            e.printStackTrace();
        }
        return cartResult;
    }
}

/*
 * Fetches the shopping-cart item count off the main thread and applies it on the main thread.
 * doInBackground requests the simple cart list URL and wraps the response in a CartCountResult;
 * onPostExecute stores the count in MyApplication.badgeCount and either updates the count label
 * or, when an adapter was supplied, refreshes that adapter instead. A failed status shows the
 * server's message, and a null result shows the load_fail string.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.R;

public final class CartCountTask extends AsyncTask {
    private Context context;
    private ResultAdapter adapter;
    private TextView countView;
    private CartCountResult cartCountResult;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadCartCount();
    }

    @Override
    protected final void onPostExecute(Object o) {
        CartCountResult result = (CartCountResult) o;
        if (result != null) {
            if (result.status.success) {
                MyApplication.badgeCount = cartCountResult.count;
                // The label is changed only when no adapter was given; a count of 0 or less hides
                // it, while e.g. 3 shows "3".
                if ((countView != null) && (adapter == null)) {
                    if (cartCountResult.count > 0) {
                        countView.setVisibility(View.VISIBLE);
                        countView.setText(cartCountResult.count + "");
                    } else {
                        countView.setVisibility(View.GONE);
                    }
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                AlertHelper.showMessage((Activity) context, result.status.message, result.status);
            }
        } else {
            AlertHelper.showMessage((Activity) context, context.getString(R.string.load_fail), null);
        }
        super.onPostExecute(result);
    }

    public CartCountTask(Context context, TextView countView, ResultAdapter adapter) {
        this.context = context;
        this.countView = countView;
        this.adapter = adapter;
    }

    private CartCountResult loadCartCount() {
        try {
            Context context = this.context;
            String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/order/WsShopCartListSimple." + UrlBuilder.pageExtension + "?" + UrlBuilder.getCommonParams(context);
            cartCountResult = new CartCountResult(HttpClient.request(context, url, 0, true, false));
        } catch (Exception e) {
            // Any exception leaves cartCountResult unchanged, which is null on a first run, so
            // onPostExecute then reports load_fail.
            e.printStackTrace();
        }
        return cartCountResult;
    }
}

/*
 * Opens the activity's cart view when the bound view is clicked; the clicked view itself is not
 * used.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.BaseActivity;

public final class CartClickListener implements View.OnClickListener {
    private BaseActivity activity;

    public CartClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.cartView.open();
    }
}

/*
 * Switches the activity to the tab position captured at construction whenever the bound view is
 * clicked, passing true as selectTab's second argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.BaseActivity;

public final class PageClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private int position;

    public PageClickListener(BaseActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        activity.selectTab(position, true);
    }
}

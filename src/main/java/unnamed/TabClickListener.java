/*
 * Selects the tab at the position fixed at construction when the bound view is clicked, calling
 * selectTab with true as its second argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.BaseActivity;

public final class TabClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private int position;

    public TabClickListener(BaseActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        activity.selectTab(position, true);
    }
}

/*
 * Hides the activity's popup view with GONE on any click, so it also stops taking layout space.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener {
    private BaseActivity activity;

    public HideViewClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.popupView.setVisibility(View.GONE);
    }
}

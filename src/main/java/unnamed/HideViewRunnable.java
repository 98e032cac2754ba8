/*
 * Runnable form of hiding the activity's popup view (set to GONE), so the hide can be posted or
 * scheduled.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.BaseActivity;

public final class HideViewRunnable implements Runnable {
    private BaseActivity activity;

    public HideViewRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.popupView.setVisibility(View.GONE);
    }
}

/*
 * Finishes the held activity whenever the bound view is clicked, closing that screen regardless of
 * which view fired.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.BaseActivity;

public final class FinishClickListener implements View.OnClickListener {
    private BaseActivity activity;

    public FinishClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}

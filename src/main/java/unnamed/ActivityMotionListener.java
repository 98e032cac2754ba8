/*
 * Turns each TouchCallback touch into a hidePopup call on the held activity; the motion event
 * itself is ignored.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client2966092.BaseActivity;

public final class ActivityMotionListener implements TouchCallback {
    private BaseActivity activity;

    public ActivityMotionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
        activity.hidePopup();
    }
}

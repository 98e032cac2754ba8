/*
 * Closes the held activity's popup on every view touch, then returns false so the touch is not
 * consumed and the view still handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2966092.BaseActivity;

public final class ActivityTouchListener implements View.OnTouchListener {
    private BaseActivity activity;

    public ActivityTouchListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        activity.hidePopup();
        return false;
    }
}

/*
 * Lets a touch anywhere on the splash skip it. It cancels the pending hide-splash task, hides the
 * splash layout and releases the splash latch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2966092.PhoneGap;

final class OnTouchDismissListener implements android.view.View.OnTouchListener
{

    private SplashLayoutSetup parent;

    OnTouchDismissListener(SplashLayoutSetup parent)
    {
        this.parent = parent;
    }

    public final boolean onTouch(View v, MotionEvent event)
    {
        parent.host.gap.handler.removeCallbacks(PhoneGap.getHideSplashTask(parent.host.gap));
        PhoneGap.getSplashLayout(parent.host.gap).setVisibility(View.GONE);
        PhoneGap.getSplashLatch().countDown();
        // Returning true consumes the touch event, so no further touch handling runs on it.
        return true;
    }
}

/*
 * Handles a tap on the splash image when the load task has at least one action. It opens the first
 * action, cancels the pending hide-splash task, hides the splash at once and releases the splash
 * latch.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.PhoneGap;

final class ImageClickListener
    implements android.view.View.OnClickListener
{

    private WebHostImageLoadTask task;

    ImageClickListener(WebHostImageLoadTask task)
    {
        this.task = task;
    }

    public final void onClick(View view)
    {
        // When the action list is empty, the tap is ignored.
        if(task.actions.size() > 0)
        {
            Navigator.open(task.gap, (ActionItem)task.actions.get(0), null);
            task.gap.handler.removeCallbacks(PhoneGap.getHideSplashTask(task.gap));
            PhoneGap.getSplashLayout(task.gap).setVisibility(View.GONE);
            PhoneGap.getSplashLatch().countDown();
        }
    }
}

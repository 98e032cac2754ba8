/*
 * Click handler that asks the image viewer's controller to retry on each click; the retry logic
 * itself is in the controller.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.ImageViewerActivity;

public final class RetryClickListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public RetryClickListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.controller.retry();
  }
}

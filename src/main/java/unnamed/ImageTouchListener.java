/*
 * Touch listener that reports every touch to the image viewer's controller. It returns false, so
 * the view still receives and handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2966092.ImageViewerActivity;

public final class ImageTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ImageTouchListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    this.activity.controller.handleTouch();
    return false;
  }
}

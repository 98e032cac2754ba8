package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2966092.ImageViewerActivity;

public final class ImageTouchFocusListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ImageTouchFocusListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    this.activity.controller.handleTouch();
    switch (event.getAction())
    {
    // Down and up also give the view focus if it lacks it. Returning false leaves the
    // event to the view.
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
      if (!view.hasFocus())
        view.requestFocus();
      break;
    default:
      break;
    }
    return false;
  }
}

/*
 * Click handler that finishes the ImageViewerActivity it was built with, so tapping any view it is
 * attached to closes that screen.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.ImageViewerActivity;

public final class CloseClickListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public CloseClickListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}

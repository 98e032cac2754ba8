/*
 * Click handler for the reload row of ImageListAdapter. Each click starts a new ImageLoadTask for
 * the adapter's activity, using the source id the activity currently holds.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.ImageViewerActivity;

final class ExecuteClickListener
  implements View.OnClickListener
{
  private ImageListAdapter adapter;

  ExecuteClickListener(ImageListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    new ImageLoadTask(this.adapter.activity, ImageViewerActivity.getSourceId(this.adapter.activity)).execute();
  }
}

/*
 * Click handler that opens ImageViewerActivity for the dialog's source id, passed as the
 * "SourceID" extra. It then finishes the ImageViewDialogActivity so the dialog is not left behind
 * the viewer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2966092.ImageViewDialogActivity;
import cn.ralrotra.client2966092.ImageViewerActivity;

public final class OpenImageViewClickListener
  implements View.OnClickListener
{
  private ImageViewDialogActivity activity;

  public OpenImageViewClickListener(ImageViewDialogActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, ImageViewerActivity.class);
    intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
    this.activity.startActivity(intent);
    this.activity.finish();
  }
}

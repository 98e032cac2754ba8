/*
 * Retry button of the load-error dialog; it shows the progress dialog again and reruns the
 * gallery's loader on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.view.CListGalleryView;

final class ErrorRetryListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask dialogTask;

  ErrorRetryListener(ErrorDialogTask dialogTask)
  {
    this.dialogTask = dialogTask;
  }

/**
 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
 */
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    CListGalleryView.getProgressDialog(this.dialogTask.fetchTask.gallery).show();
    // Page and refresh flags are not touched, so the same page that failed is requested again.
    new Thread(CListGalleryView.getLoader(this.dialogTask.fetchTask.gallery)).start();
  }
}

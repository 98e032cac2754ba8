/*
 * Close button of the load-error dialog; it finishes the gallery's activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.view.CListGalleryView;

final class ErrorCancelListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask dialogTask;

  ErrorCancelListener(ErrorDialogTask dialogTask)
  {
    this.dialogTask = dialogTask;
  }

/**
 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
 */
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Reaches the gallery through the dialog task's fetch task, which holds the only reference to
    // it.
    CListGalleryView.getActivity(this.dialogTask.fetchTask.gallery).finish();
  }
}

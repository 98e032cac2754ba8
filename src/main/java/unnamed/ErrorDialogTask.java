/*
 * Builds and shows the load-error dialog on the gallery's handler after a fetch throws. The
 * message is the exception's message, Retry is wired to ErrorRetryListener and Close to
 * ErrorCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.CListGalleryView;

final class ErrorDialogTask
  implements Runnable
{
  final GalleryFetchTask fetchTask;
  private Exception error;

  ErrorDialogTask(GalleryFetchTask fetchTask, Exception error)
  {
    this.fetchTask = fetchTask;
    this.error = error;
  }

/**
 * @see java.lang.Runnable#run()
 */
  @Override
  public final void run()
  {
    // Any exception while building or showing the dialog is ignored, and then no dialog appears.
    try
    {
      new AlertDialog.Builder(CListGalleryView.getActivity(this.fetchTask.gallery)).setIcon(R.drawable.icon).setTitle(R.string.mobile_application_dialogtitle).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ErrorRetryListener(this)).setNegativeButton(R.string.close, new ErrorCancelListener(this)).show();
    }
    catch (Exception e)
    {
    }
  }
}

package unnamed;

import android.app.AlertDialog;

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
    try
    {
      // Offers retry or cancel with the exception message. If the dialog cannot be shown, for
      // example over a finished activity, the failure is ignored.
      new AlertDialog.Builder(CListGalleryView.getActivity(this.fetchTask.gallery)).setIcon(2130837662).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new ErrorRetryListener(this)).setNegativeButton(2131165225, new ErrorCancelListener(this)).show();
    }
    catch (Exception localException)
    {
    }
  }
}

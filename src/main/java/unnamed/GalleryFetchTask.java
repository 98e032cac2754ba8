/*
 * Fetches one page of the gallery list on a worker thread. It sets the loading flag and requests
 * the current page with the gallery's URL and parameters. It then stores the response as the
 * gallery data and dismisses the progress dialog. A failed status clears the flag and posts
 * FetchResultPoster, success calls onDataLoaded, and any exception clears the flag and posts
 * ErrorDialogTask.
 */
package unnamed;

import cn.ralrotra.client2966092.view.CListGalleryView;

public final class GalleryFetchTask
  implements Runnable
{
  final CListGalleryView gallery;

  public GalleryFetchTask(CListGalleryView gallery)
  {
    this.gallery = gallery;
  }

/**
 * @see java.lang.Runnable#run()
 */
  @Override
  public final void run()
  {
    // Set first so the selection listener's isLoading check refuses a second load while this one
    // runs.
    CListGalleryView.setLoading(this.gallery, true);
    try
    {
        CListGalleryView.setData(this.gallery, ApiClient.loadList(CListGalleryView.getActivity(this.gallery), CListGalleryView.getRequestUrl(this.gallery), "", CListGalleryView.getPage(this.gallery), 0, CListGalleryView.getRequestParams(this.gallery)));
        CListGalleryView.setFirstLoad(this.gallery, false);
        CListGalleryView.getProgressDialog(this.gallery).dismiss();
      // Failure is read from the response status, not from an exception. View work is posted to
      // the handler because this runs off that thread.
      if (CListGalleryView.getData(this.gallery).status.success == false)
      {
        ApiResult result = CListGalleryView.getData(this.gallery).status;
        final String message = CListGalleryView.getData(this.gallery).status.message;
        CListGalleryView.setLoading(this.gallery, false);
        this.gallery.handler.post(new FetchResultPoster(this, result, message));
      }
      else
      {
        CListGalleryView.onDataLoaded(this.gallery);
      }
    }
    catch (Exception error){
      // The dialog is dismissed here as well, since the exception may come before the dismiss in
      // the try block.
      CListGalleryView.getProgressDialog(this.gallery).dismiss();
      CListGalleryView.setLoading(this.gallery, false);
      this.gallery.handler.post(new ErrorDialogTask(this, error));
    }
  }
}

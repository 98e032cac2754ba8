/*
 * Posted to the gallery's handler when a fetch returns a failed status, and passes that status to
 * the gallery's showResult.
 */
package unnamed;

import cn.ralrotra.client2966092.view.CListGalleryView;

final class FetchResultPoster
  implements Runnable
{
  private GalleryFetchTask fetchTask;
  private String message;
  private ApiResult result;

  FetchResultPoster(GalleryFetchTask fetchTask, ApiResult result, String message)
  {
    this.fetchTask = fetchTask;
    this.result = result;
    this.message = message;
  }

/**
 * @see java.lang.Runnable#run()
 */
  @Override
  public final void run()
  {
    // Runs on the handler's thread, so showResult may touch views.
    this.fetchTask.gallery.showResult(CListGalleryView.getActivity(this.fetchTask.gallery), this.result);
  }
}

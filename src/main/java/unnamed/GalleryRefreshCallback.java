/*
 * When the activity resumes, its current gallery data is applied to it again.
 */
package unnamed;

import cn.ralrotra.client2966092.view.CListGalleryView;

public final class GalleryRefreshCallback
  implements ResumeCallback
{
  private CListGalleryView gallery;

  public GalleryRefreshCallback(CListGalleryView gallery)
  {
    this.gallery = gallery;
  }

  @Override
  public final void onResume()
  {
    CListGalleryView.getActivity(this.gallery).applyResult(CListGalleryView.getData(this.gallery));
  }
}

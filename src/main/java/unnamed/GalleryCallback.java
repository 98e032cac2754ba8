/*
 * Refresh callback that reloads the gallery through CListGalleryView.refresh.
 */
package unnamed;

import cn.ralrotra.client2966092.view.CListGalleryView;

public final class GalleryCallback
  implements WeiboRefreshCallback
{
  private CListGalleryView gallery;

  public GalleryCallback(CListGalleryView gallery)
  {
    this.gallery = gallery;
  }

  @Override
  public final void onRefresh()
  {
    CListGalleryView.refresh(this.gallery);
  }
}

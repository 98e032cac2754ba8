/*
 * Resumes the shared Baidu map view; the constructor's argument is not kept.
 */
package unnamed;

import cn.ralrotra.client2966092.view.CListMapView;

public final class MapResumeCallback
  implements ResumeCallback
{
  public MapResumeCallback(CListMapView mapView)
  {
  }

  @Override
  public final void onResume()
  {
    CListMapView.getMapView().onResume();
  }
}

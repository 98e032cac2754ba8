/*
 * Forwards a pause request to the map view that CListMapView holds statically.
 */
package unnamed;

import cn.ralrotra.client2966092.view.CListMapView;

public class CListMapPauser
{
  public CListMapPauser(CListMapView mapView)
  {
  }

  public void pauseMap()
  {
    CListMapView.getMapView().onPause();
  }
}

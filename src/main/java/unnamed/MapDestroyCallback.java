/*
 * On destroy, stops the Baidu location client if one exists and destroys the shared map view.
 */
package unnamed;

import cn.ralrotra.client2966092.view.CListMapView;

public final class MapDestroyCallback
  implements DestroyCallback
{
  private CListMapView mapView;

  public MapDestroyCallback(CListMapView mapView)
  {
    this.mapView = mapView;
  }

  @Override
  public final void onDestroy()
  {
    // The client can be null, for instance when the map key was refused.
    if (CListMapView.getLocationClient(this.mapView) != null)
    {
      CListMapView.getLocationClient(this.mapView).stop();
    }
    CListMapView.getMapView().destroy();
  }
}

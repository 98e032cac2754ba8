/*
 * Receives Baidu location fixes and shows them on the map. Each fix is copied into the map's
 * shared location data, which the location overlay then displays. The map is then redrawn and the
 * camera animated to the fix. Fixes arrive after MapLocateToggleTask starts the client and
 * requests a location; POI results are ignored.
 */
package unnamed;

import cn.ralrotra.client2966092.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener
  implements BDLocationListener
{
  private CListMapView mapView;

  public MapLocationListener(CListMapView mapView)
  {
    this.mapView = mapView;
  }

/*
 * 作用：定位当前坐标<br>
 * @see com.baidu.location.BDLocationListener#onReceiveLocation(com.baidu.location.BDLocation)<br>
 */
  @Override
  public final void onReceiveLocation(BDLocation location)
  {
    // A null fix is dropped, and the previously shown location stays.
    if (location != null)
    {
      CListMapView.getLocationData(this.mapView).latitude = location.getLatitude();
      CListMapView.getLocationData(this.mapView).longitude = location.getLongitude();
      CListMapView.getLocationData(this.mapView).accuracy = location.getRadius();
      CListMapView.getLocationData(this.mapView).direction = location.getDerect();
      // The overlay is given the shared data object again after it has been updated.
      CListMapView.getLocationOverlay(this.mapView).setData(CListMapView.getLocationData(this.mapView));
      CListMapView.getMapView().refresh();
      // GeoPoint takes integer microdegrees, so a latitude of 39.915 becomes 39915000 and any
      // finer fraction is truncated. The message built with what 1 from the map's handler is
      // passed along with the animation.
      CListMapView.getController(this.mapView).animateTo(new GeoPoint((int)(1000000.0D * CListMapView.getLocationData(this.mapView).latitude), (int)(1000000.0D * CListMapView.getLocationData(this.mapView).longitude)), CListMapView.getHandler(this.mapView).obtainMessage(1));
    }
  }

  /**
   * POI results are not used.
   */
  @Override
  public final void onReceivePoi(BDLocation location)
  {
  }
}

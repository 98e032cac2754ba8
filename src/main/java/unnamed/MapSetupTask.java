/*
 * Sets up the Baidu map once its data is there. It centres the map, sets zoom 14, turns on clicks
 * and zoom controls and builds the marker overlay. The overlay's constructor fills the map view's
 * overlay item list. That list is added to the overlay after the overlay is attached, and the map
 * is refreshed to draw the markers. Last it adds one hidden popup view that marker taps later
 * position.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupTask
  implements Runnable
{
  private CListMapView mapView;

  public MapSetupTask(CListMapView mapView)
  {
    this.mapView = mapView;
  }

/*
 * 作用：初始单个地图
 * @see java.lang.Runnable#run()<br>
 */
  @Override
  public final void run()
  {
    // Centres on the first item that has both coordinates; with none the map keeps its centre.
    for (Object item : CListMapView.getData(this.mapView).items)
    {
      MapItem.MapInfo info = ((MapItem)item).content.mapInfo;
      // Same empty-string test as MapMarkerOverlay, so the centre is always a point that also has
      // a marker.
      if (info.latitude.equals("") || info.longitude.equals(""))
        continue;
      double latitude = Double.parseDouble(info.latitude);
      double longitude = Double.parseDouble(info.longitude);
      // Microdegrees: latitude 22.5431 becomes 22543100.
      CListMapView.getController(this.mapView).setCenter(new GeoPoint((int)(1000000.0D * latitude), (int)(1000000.0D * longitude)));
      break;
    }
    // Zoom is set whether or not a centre was found.
    CListMapView.getController(this.mapView).setZoom(14);
    CListMapView.getController(this.mapView).enableClick(true);
    CListMapView.getMapView().setBuiltInZoomControls(true);
    Drawable marker = this.mapView.getResources().getDrawable(R.drawable.map_marker);
    // Without bounds the drawable has no size to draw at; the bounds use its intrinsic size.
    marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
    CListMapView.setOverlay(this.mapView, new MapMarkerOverlay(this.mapView, marker, CListMapView.getData(this.mapView).items, CListMapView.getMapView()));
    CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(this.mapView));
    // Must follow the overlay's creation, because its constructor is what fills getOverlayItems.
    CListMapView.getOverlay(this.mapView).addItem(CListMapView.getOverlayItems(this.mapView));
    CListMapView.getMapView().refresh();
    CListMapView.setPopupView(CListMapView.getActivity(this.mapView).getLayoutInflater().inflate(R.layout.map_popup, null));
    // Added with a null point and hidden; MapMarkerOverlay.onTap(int) later places it with
    // updateViewLayout.
    CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
    CListMapView.getPopupView().setVisibility(View.GONE);
  }
}

/*
 * Toggles Baidu location tracking when MapLocateClickListener posts it. It flips the locating flag
 * first and then makes the location client, compass and button image match the new value. Turning
 * on starts the client if needed, reapplies the options and requests a fix, which arrives in
 * MapLocationListener. Turning off stops the client.
 */
package unnamed;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.CListMapView;

final class MapLocateToggleTask
  implements Runnable
{
  private MapLocateClickListener listener;

  MapLocateToggleTask(MapLocateClickListener listener)
  {
    this.listener = listener;
  }

/**
 * 作用：切换指南针与定位
 * @see java.lang.Runnable#run()
 */
  @Override
  public final void run()
  {
    // Without a location client (the map key was refused) there is nothing to toggle.
    if (CListMapView.getLocationClient(this.listener.mapView) == null)
      return;
    // Flipped before the branch, so each branch below acts on the new state.
    CListMapView.setLocating(this.listener.mapView, !CListMapView.isLocating(this.listener.mapView));//置反
    if (CListMapView.isLocating(this.listener.mapView))
    {
        // Guarded by isStarted so a running client is not started a second time.
        if (!CListMapView.getLocationClient(this.listener.mapView).isStarted())
        {
          CListMapView.getLocationClient(this.listener.mapView).start();
        }
        // Options are applied after start and before requestLocation, so the request uses them.
        CListMapView.initLocationOption(this.listener.mapView);
        CListMapView.getLocationClient(this.listener.mapView).requestLocation();
        CListMapView.getLocationOverlay(this.listener.mapView).enableCompass();
        CListMapView.getLocateButton(this.listener.mapView).setBackgroundResource(R.drawable.map_locate_on);
    }
    else
    {
        // Stopping only a started client keeps start and stop paired.
        if (CListMapView.getLocationClient(this.listener.mapView).isStarted())
        {
          CListMapView.getLocationClient(this.listener.mapView).stop();
        }
        CListMapView.getLocationOverlay(this.listener.mapView).disableCompass();
        CListMapView.getLocateButton(this.listener.mapView).setBackgroundResource(R.drawable.map_locate);
    }
  }
}

/*
 * Toggles the Google map's my-location mode for GMapLocateClickListener. Turning it off disables
 * the location layer and the compass, restores the plain button image and clears the locating
 * flag. Turning it on does the reverse. It then either opens the system location settings, when
 * location services are off, or moves the camera to the last known fix.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class LocationToggleTask
  implements Runnable
{
  private GMapLocateClickListener owner;

  LocationToggleTask(GMapLocateClickListener owner)
  {
    this.owner = owner;
  }

/**
 * @see java.lang.Runnable#run()
 */
  @Override
  public final void run()
  {
    // The stored flag, not the map, decides which way the toggle goes.
    if (CListGMapView.isLocating(this.owner.mapView))
    {
      CListGMapView.getMap(this.owner.mapView).setMyLocationEnabled(false);
      CListGMapView.getLocateButton(this.owner.mapView).setBackgroundResource(R.drawable.map_locate);
      CListGMapView.getMap(this.owner.mapView).getUiSettings().setCompassEnabled(false);
      CListGMapView.setLocating(this.owner.mapView, false);
    }
    else
    {
      CListGMapView.getMap(this.owner.mapView).setMyLocationEnabled(true);
      CListGMapView.getLocateButton(this.owner.mapView).setBackgroundResource(R.drawable.map_locate_on);
      CListGMapView.getMap(this.owner.mapView).getUiSettings().setCompassEnabled(true);
      // The flag is set before the settings check, so after a trip to settings the mode stays on
      // and the next tap turns it off.
      CListGMapView.setLocating(this.owner.mapView, true);
      
	Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS); 
	// 定位服务未开启时跳转到系统定位设置
	if(CListGMapView.isLocationEnabled(this.owner.mapView) == false)
	{   
		// The map activity starts the settings screen, and no camera move follows.
		this.owner.mapView.startActivity(intent);
		return;
	}
	
      // Zooms to the last known fix at level 14, only when the location client exists, is
      // connected and has a fix.
      if ((CListGMapView.getLocationClient(this.owner.mapView) != null) && (CListGMapView.getLocationClient(this.owner.mapView).isConnected()) && (CListGMapView.getLocationClient(this.owner.mapView).getLastLocation() != null))
        CListGMapView.getMap(this.owner.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getLocationClient(this.owner.mapView).getLastLocation().getLatitude(), CListGMapView.getLocationClient(this.owner.mapView).getLastLocation().getLongitude()), 14.0F));
    }
  }
}

/*
 * Forwards every touch on the Google map to the map's controller without consuming it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2966092.view.CListGMapView;

public final class MapTouchListener
  implements View.OnTouchListener
{
  private CListGMapView mapView;

  public MapTouchListener(CListGMapView mapView)
  {
    this.mapView = mapView;
  }

/**
 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
 */
  @Override
  public final boolean onTouch(View v, MotionEvent event)
  {
    this.mapView.controller.onMapTouch();
    // Returning false lets the map still get the touch for panning and zooming.
    return false;
  }
}

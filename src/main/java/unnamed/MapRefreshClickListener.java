/*
 * Refresh button on the Google map screen; it passes the click to the map's controller.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.CListGMapView;

public final class MapRefreshClickListener
  implements View.OnClickListener
{
  private CListGMapView mapView;

  public MapRefreshClickListener(CListGMapView mapView)
  {
    this.mapView = mapView;
  }

/**
 * @see android.view.View.OnClickListener#onClick(android.view.View)
 */
  @Override
  public final void onClick(View view)
  {
    // The controller decides what the refresh does.
    this.mapView.controller.onButtonClick();
  }
}

/*
 * Close button of the Google map screen; it finishes the map activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.CListGMapView;

public final class MapCloseClickListener
  implements View.OnClickListener
{
  private CListGMapView mapView;

  public MapCloseClickListener(CListGMapView mapView)
  {
    this.mapView = mapView;
  }

/**
 * @see android.view.View.OnClickListener#onClick(android.view.View)
 */
  @Override
  public final void onClick(View view)
  {
    // Only the activity is finished; no map or location state is reset here.
    this.mapView.finish();
  }
}

/*
 * Passes a saved-state Bundle to the map view reached through CListMapView's static accessor, so
 * the map can restore its state.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2966092.view.CListMapView;

public class CListMapStateRestorer
{
  public CListMapStateRestorer(CListMapView mapView)
  {
  }

  public void restoreState(Bundle savedInstanceState)
  {
    CListMapView.getMapView().onRestoreInstanceState(savedInstanceState);
  }
}

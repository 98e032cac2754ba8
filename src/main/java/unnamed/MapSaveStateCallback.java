/*
 * Passes the activity's saved-state bundle to the shared Baidu map view.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2966092.view.CListMapView;

public final class MapSaveStateCallback
  implements SaveStateCallback
{
	public MapSaveStateCallback(CListMapView mapView)
	{
	}
	
	@Override
	public final void onSaveInstanceState(Bundle outState)
	{
		CListMapView.getMapView().onSaveInstanceState(outState);
	}
}

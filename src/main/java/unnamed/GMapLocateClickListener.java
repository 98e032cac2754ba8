package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.CListGMapView;

/**
 * The Google map's locate button: posts the toggle of my-location mode.
 */
public final class GMapLocateClickListener implements View.OnClickListener {
	final CListGMapView mapView;

	public GMapLocateClickListener(CListGMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public void onClick(View view) {
		view.post(new LocationToggleTask(this));
	}
}

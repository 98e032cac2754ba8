package unnamed;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;

import cn.ralrotra.client2966092.view.CListGMapView;

/**
 * Loads the map list of a Google map screen (at the start and on the refresh button) on a worker
 * thread and keeps its markers; a touch on the map hides the info window shown.
 */
public final class GMapController implements Runnable {
	final CListGMapView activity;
	private final ActionItem actionItem;
	final ArrayList<Marker> markers = new ArrayList<Marker>();
	LoadingDialog progressDialog;

	public GMapController(CListGMapView activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
	}

	public void onButtonClick() {
		progressDialog = LoadingDialog.create(activity);
		progressDialog.show();
		new Thread(this).start();
	}

	public void onMapTouch() {
		for (Marker marker : markers) {
			if (marker.isInfoWindowShown()) {
				marker.hideInfoWindow();
			}
		}
	}

	@Override
	public void run() {
		MapList list = null;
		try {
			list = ApiClient.loadMapList(activity, actionItem);
		} catch (Exception e) {
			ApiClient.logError("GMapController", "map list failed", e);
		}
		activity.runOnUiThread(new GMapMarkersRunnable(this, list));
	}
}

package unnamed;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.CListGMapView;

/**
 * Puts a loaded map list on the Google map: a marker for each place with coordinates, the camera
 * on the first of them; or shows why the list did not load.
 */
final class GMapMarkersRunnable implements Runnable {
	private final GMapController controller;
	private final MapList list;

	GMapMarkersRunnable(GMapController controller, MapList list) {
		this.controller = controller;
		this.list = list;
	}

	@Override
	public void run() {
		controller.progressDialog.dismiss();
		if (list == null || !list.status.success) {
			AlertHelper.showMessage(controller.activity, list == null ? controller.activity.getString(R.string.load_fail) : list.status.message,
					list == null ? null : list.status);
			return;
		}
		GoogleMap map = CListGMapView.getMap(controller.activity);
		map.clear();
		controller.markers.clear();
		for (MapItem item : list.items) {
			MapItem.MapInfo info = item.content.mapInfo;
			if (info.latitude.equals("") || info.longitude.equals("")) {
				continue;
			}
			LatLng position = new LatLng(Double.parseDouble(info.latitude), Double.parseDouble(info.longitude));
			if (controller.markers.isEmpty()) {
				map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 14f));
			}
			controller.markers.add(map.addMarker(new MarkerOptions().position(position).title(info.title)));
		}
	}
}

/*
 * Shows a map list's places on a Google map in an activity of its own. onCreate inflates the
 * layout, takes the GoogleMap from the MapView and attaches the info-window adapter, the map touch
 * listener and the locate, refresh and close buttons. Last, it builds a GMapController from the
 * "ActionItem" intent extra and calls its onButtonClick. The LocationClient is connected only
 * between onStart and onStop. Helper classes reach the map, the locate button, the locating flag
 * and the client through the static accessors.
 */
package cn.ralrotra.client2966092.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import cn.ralrotra.client2966092.R;
import unnamed.ActionItem;
import unnamed.GMapController;
import unnamed.GMapLocateClickListener;
import unnamed.MapCloseClickListener;
import unnamed.MapRefreshClickListener;
import unnamed.MapTouchListener;
import unnamed.MarkerInfoWindowAdapter;

/**
 * The places of a map list ("ActionItem") as markers on a Google map, in a screen of its own: a
 * marker's info window shows its title; buttons locate the user, reload the list and close.
 */
public class CListGMapView extends Activity {
	/**
	 * Created last in onCreate, after every view field below has been assigned.
	 */
	public GMapController controller;
	private GoogleMap map;
	private View locateButton;
	/**
	 * Stays false until setLocating changes it; this class itself never reads it.
	 */
	private boolean locating;
	private LocationClient locationClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clist_gmap_view);
		MapView mapView = (MapView) findViewById(R.id.google_map);
		// map and locateButton are assigned before the controller is built at the end of onCreate,
		// so the getters already return them when the controller starts.
		map = mapView.getMap();
		map.setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
		mapView.setOnTouchListener(new MapTouchListener(this));
		locateButton = findViewById(R.id.map_locate);
		locateButton.setOnClickListener(new GMapLocateClickListener(this));
		findViewById(R.id.map_refresh).setOnClickListener(new MapRefreshClickListener(this));
		findViewById(R.id.map_close).setOnClickListener(new MapCloseClickListener(this));
		// Only created here; it connects in onStart and disconnects in onStop, so it is connected
		// only while the activity is started.
		locationClient = new LocationClient(this);
		// The list comes as a serializable extra under the key "ActionItem"; if the extra is
		// missing, getSerializableExtra returns null and the controller receives null.
		controller = new GMapController(this, (ActionItem) getIntent().getSerializableExtra("ActionItem"));
		controller.onButtonClick();
	}

	@Override
	protected void onStart() {
		super.onStart();
		locationClient.connect();
	}

	@Override
	protected void onStop() {
		// Disconnects before super.onStop, the reverse of onStart, which connects after
		// super.onStart.
		locationClient.disconnect();
		super.onStop();
	}

	/**
	 * The accessors are static and take the activity as an argument instead of being instance
	 * methods.
	 */
	public static GoogleMap getMap(CListGMapView a) {
		return a.map;
	}

	public static View getLocateButton(CListGMapView a) {
		return a.locateButton;
	}

	public static boolean isLocating(CListGMapView a) {
		return a.locating;
	}

	public static void setLocating(CListGMapView a, boolean locating) {
		a.locating = locating;
	}

	public static LocationClient getLocationClient(CListGMapView a) {
		return a.locationClient;
	}

	/** Whether the device's location service has a provider on. */
	public static boolean isLocationEnabled(Context context) {
		// Asks the system LocationManager, so any Context will do, not only this activity.
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Either provider is enough: with GPS off and network location on, the result is true.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}
}

/*
 * Shows a map list's places on a Baidu map. The constructor inflates the layout and takes the map
 * and the locate button. setup adds a my-location overlay, creates a location client only when the
 * application's key is authorized, wires the locate button, runs MapSetupTask at once, registers
 * lifecycle callbacks and hands the data to the activity. mapView and popupView are static, so all
 * instances share them, and each new instance replaces the map. Helper classes reach the rest of
 * the state through static accessors that take the view.
 */
package cn.ralrotra.client2966092.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.R;
import unnamed.MapLifecycleCallbacks;
import unnamed.MapList;
import unnamed.MapLocateClickListener;
import unnamed.MapLocationListener;
import unnamed.MapMarkerOverlay;
import unnamed.MapSetupTask;

/**
 * The places of a map list as markers on a Baidu map: a tap shows a place's popup, a second tap
 * opens its action; the locate button shows where the user is.
 */
public final class CListMapView extends RelativeLayout {
	/**
	 * Static: each constructor call overwrites it, so after two views are built, both refer to the
	 * second one's map.
	 */
	private static MapView mapView;
	/**
	 * One popup for all instances, set and read through the static methods.
	 */
	private static View popupView;
	private BaseActivity activity;
	private MapList data;
	private final Handler handler = new Handler();
	private final View locateButton;
	private LocationClient locationClient;
	private final LocationData locationData = new LocationData();
	private MyLocationOverlay locationOverlay;
	private MapMarkerOverlay overlay;
	private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
	/**
	 * -1 means no marker is selected.
	 */
	private int selectedIndex = -1;
	private boolean locating;

	public CListMapView(Context context) {
		super(context);
		inflate(context, R.layout.clist_map_view, this);
		// Writes the shared static field, not a field of this instance.
		mapView = (MapView) findViewById(R.id.baidu_map);
		locateButton = findViewById(R.id.map_locate);
	}

	/** Shows the list's places; the location client exists only when the map key was accepted. */
	public void setup(BaseActivity activity, MapList data) {
		this.activity = activity;
		this.data = data;
		locationOverlay = new MyLocationOverlay(mapView);
		// The location overlay joins the map's overlays before the setup task runs.
		mapView.getOverlays().add(locationOverlay);
		// Without an authorized key, locationClient stays null; getLocationClient then returns
		// null, and initLocationOption may only be called when a client exists.
		if (MyApplication.instance.keyAuthorized) {
			locationClient = new LocationClient(activity);
			locationClient.registerLocationListener(new MapLocationListener(this));
		}
		locateButton.setOnClickListener(new MapLocateClickListener(this));
		// run is called directly, so the setup happens on this thread, before setup returns.
		new MapSetupTask(this).run();
		// Registered on the application; each call to setup adds another set of callbacks.
		activity.getApplication().registerActivityLifecycleCallbacks(new MapLifecycleCallbacks(activity, this));
		activity.applyResult(data);
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static BaseActivity getActivity(CListMapView v) {
		return v.activity;
	}

	/**
	 * Ignores v and uses the shared static map.
	 */
	public static MapController getController(CListMapView v) {
		return mapView.getController();
	}

	public static MapList getData(CListMapView v) {
		return v.data;
	}

	public static Handler getHandler(CListMapView v) {
		return v.handler;
	}

	public static View getLocateButton(CListMapView v) {
		return v.locateButton;
	}

	public static LocationClient getLocationClient(CListMapView v) {
		return v.locationClient;
	}

	public static LocationData getLocationData(CListMapView v) {
		return v.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView v) {
		return v.locationOverlay;
	}

	public static MapMarkerOverlay getOverlay(CListMapView v) {
		return v.overlay;
	}

	public static void setOverlay(CListMapView v, MapMarkerOverlay overlay) {
		v.overlay = overlay;
	}

	public static ArrayList<OverlayItem> getOverlayItems(CListMapView v) {
		return v.overlayItems;
	}

	public static int getSelectedIndex(CListMapView v) {
		return v.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView v, int index) {
		v.selectedIndex = index;
	}

	public static boolean isLocating(CListMapView v) {
		return v.locating;
	}

	public static void setLocating(CListMapView v, boolean locating) {
		v.locating = locating;
	}

	/** Fixes may come from GPS. */
	public static void initLocationOption(CListMapView v) {
		LocationClientOption option = new LocationClientOption();
		// GPS is the only option set; the others keep the library's defaults.
		option.setOpenGps(true);
		v.locationClient.setLocOption(option);
	}
}

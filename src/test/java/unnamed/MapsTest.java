/*
 * Reaches map screens from main's home grid, as a user does, then builds whatever activity the tap
 * started. The Baidu tests go through static accessors on CListMapView; getMapView() takes no
 * view, so after a new screen is set up it returns the new screen's map. The Google tests read
 * markers from the screen's controller and the camera from CListGMapView.getMap. setFix changes
 * the shadow LocationManager, which the locate buttons read. The Baidu tests check markers, the
 * popup, the place card and lifecycle, and the Google tests check info windows, reload, close and
 * locating.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.Maps;
import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.MapCardActivity;
import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.main;
import cn.ralrotra.client2966092.view.CListGMapView;
import cn.ralrotra.client2966092.view.CListMapView;

/** G1-G3: the places of a map list on a Baidu map and on a Google map, and a place's card, from main. */
public class MapsTest extends AppTest {

	/** Opens the home group with the title from main, as a user taps it, and returns what it starts. */
	private static Intent openFromHome(String title) throws Exception {
		// Clears the login set by earlier steps, so that home uses the login stored in the
		// preferences below.
		UrlBuilder.loginString = "";
		context().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
				.putString("loginstr", backend.accounts.registerAuto("maps").loginString).commit();
		main home = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.home_grid);
		waitFor(() -> grid.getAdapter() != null);
		int position = 0;
		// Finds the cell by the group titles in main's state, not by the adapter's item text.
		while (!title.equals(((ItemGroup) main.state(home).groups.get(position)).title)) {
			position++;
		}
		grid.performItemClick(null, position, position);
		// Map screens are started plainly, not for result, so HostTest.startedController's
		// request-code check would not find them.
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return nextStarted(home);
	}

	private static CListMapView baiduMap(BaseActivity screen) {
		return (CListMapView) screen.slideLayout.getChildAt(0);
	}

	/** Taps the marker on the map (the stand-in takes the tap at the marker's point). */
	private static void tap(CListMapView view, int marker) {
		// Taps by the marker's own point on the map view returned by CListMapView.getMapView.
		CListMapView.getOverlay(view).onTap(CListMapView.getOverlayItems(view).get(marker).getPoint(), CListMapView.getMapView());
	}

	private static void setFix(boolean on, double latitude, double longitude) {
		LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
		// Turning location off also clears the last known fix, so a call with on set to false
		// gives no fix at all.
		shadowOf(manager).setLocationEnabled(on);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setAccuracy(25);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, on ? fix : null);
	}

	@Test
	public void theBaiduMapShowsAMarkerPerPlaceWithCoordinatesAndOpensTheTappedPlace() throws Exception {
		Intent intent = openFromHome("门店地图");
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		CListMapView view = baiduMap(screen);
		ArrayList<OverlayItem> markers = CListMapView.getOverlayItems(view);
		assertEquals(3, markers.size());
		// The map centres on the first marker, at zoom 14, with the popup hidden.
		assertEquals(markers.get(0).getPoint().getLatitudeE6(), CListMapView.getMapView().getMapCenter().getLatitudeE6());
		assertEquals(14, CListMapView.getMapView().getZoomLevel());
		assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());

		// The first tap on a marker opens its popup, and a second tap on the same marker opens
		// that place. For marker 1 this is the card of place "3"; marker 2 opens its "店内活动" action
		// instead.
		tap(view, 1);
		assertEquals("陆家嘴店\n", texts(CListMapView.getPopupView()));
		tap(view, 1);
		Intent card = nextStarted(screen);
		assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
		assertEquals("3", ((MapItem.MapInfo) card.getSerializableExtra("mapitem")).placeId);

		tap(view, 0);
		assertEquals("人民广场店\n", texts(CListMapView.getPopupView()));
		// A tap on a different marker moves the popup to it rather than opening anything.
		tap(view, 2);
		assertEquals("徐家汇店\n", texts(CListMapView.getPopupView()));
		tap(view, 2);
		assertEquals("店内活动", ((ActionItem) nextStarted(screen).getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void theRefusedMapKeyWarnsAndLeavesTheMapWithoutLocation() throws Exception {
		// The key check is a licence server's: the app starts refused.
		assertFalse(MyApplication.instance.keyAuthorized);
		// The warning toast is shown when the app starts, before any map screen opens.
		assertEquals(context().getString(R.string.map_error), ShadowToast.getTextOfLatestToast());
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, openFromHome("门店地图")).setup().get();
		CListMapView view = baiduMap(screen);
		assertNull(CListMapView.getLocationClient(view));
		CListMapView.getLocateButton(view).performClick();
		// A condition that is always true makes the wait idle the main looper once, so work posted
		// by the click runs before the check.
		waitFor(() -> true);
		assertFalse(CListMapView.isLocating(view));
	}

	@Test
	public void theBaiduMapFollowsTheScreensLifecycle() throws Exception {
		setFix(true, 31.2, 121.4);
		Intent intent = openFromHome("门店地图");
		ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class, intent).setup();
		CListMapView view = baiduMap(screen.get());
		MapView map = CListMapView.getMapView();
		screen.pause();
		assertTrue(map.isPaused());
		screen.resume();
		assertFalse(map.isPaused());
		CListMapView.getController(view).setCenter(new GeoPoint(30000000, 120000000));
		Bundle saved = new Bundle();
		screen.saveInstanceState(saved);
		screen.pause().stop().destroy();
		assertTrue(map.isDestroyed());

		Robolectric.buildActivity(BaseActivity.class, intent).setup(saved);
		assertEquals(120000000, CListMapView.getMapView().getMapCenter().getLongitudeE6());
	}

	@Test
	public void theGoogleMapShowsInfoWindowsReloadsAndCloses() throws Exception {
		Intent intent = openFromHome("谷歌地图");
		CListGMapView screen = Robolectric.buildActivity(CListGMapView.class, intent).setup().get();
		waitFor(() -> screen.controller.markers.size() == 3);
		GoogleMap map = CListGMapView.getMap(screen);
		Marker marker = screen.controller.markers.get(1);
		assertEquals("陆家嘴店", marker.getTitle());
		assertEquals(31.2304, map.getCameraTarget().latitude, 0);

		marker.showInfoWindow();
		View mapView = screen.findViewById(R.id.google_map);
		assertTrue(texts(mapView), texts(mapView).contains("陆家嘴店"));
		// A touch on the map closes the shown info window, which then leaves no text in the map
		// view.
		mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertFalse(marker.isInfoWindowShown());
		assertEquals("", texts(mapView));

		// Adds a fourth place to map list "1" before the refresh. The finally block removes a
		// place again so the shared Maps.maps is not left changed for later tests.
		Maps.maps.add("1", new Maps.Place("9", "新天地店", "31.2200", "121.4700", "", "", ""));
		try {
			screen.findViewById(R.id.map_refresh).performClick();
			waitFor(() -> map.getMarkers().size() == 4);
			assertEquals("新天地店", screen.controller.markers.get(3).getTitle());
		} finally {
			Maps.maps.lists.get("1").remove(4);
		}
		screen.findViewById(R.id.map_close).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void theGoogleLocateButtonSendsToTheSettingsWhenLocationIsOffElseZoomsToTheFix() throws Exception {
		// Location is off: the first tap turns on my-location and the compass and sends the user
		// to the location settings; the second tap turns both off.
		setFix(false, 0, 0);
		CListGMapView screen = Robolectric.buildActivity(CListGMapView.class, openFromHome("谷歌地图")).setup().get();
		GoogleMap map = CListGMapView.getMap(screen);
		View button = CListGMapView.getLocateButton(screen);
		button.performClick();
		waitFor(() -> CListGMapView.isLocating(screen));
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(screen).getAction());
		assertTrue(map.isMyLocationEnabled() && map.getUiSettings().isCompassEnabled());
		button.performClick();
		waitFor(() -> !CListGMapView.isLocating(screen));
		assertFalse(map.isMyLocationEnabled() || map.getUiSettings().isCompassEnabled());

		// Location on but no fix yet: my location shows and the camera stays.
		shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
		// Location is on with no fix: locating starts without the settings screen, and the camera
		// stays on the first place.
		button.performClick();
		waitFor(() -> CListGMapView.isLocating(screen));
		assertNull(nextStarted(screen));
		assertEquals(31.2304, map.getCameraTarget().latitude, 0);
		button.performClick();
		waitFor(() -> !CListGMapView.isLocating(screen));

		// With a fix at 31.3, 121.5, locating moves the camera there at zoom 14.
		setFix(true, 31.3, 121.5);
		button.performClick();
		// The toggle runs on a worker: the camera moves after the flag is set.
		waitFor(() -> CListGMapView.isLocating(screen) && map.getCameraTarget().latitude == 31.3);
		assertNull(nextStarted(screen));
		assertEquals(14f, map.getCameraZoom(), 0);
	}

	@Test
	public void thePlaceCardShowsThePlaceAndCallsIt() throws Exception {
		BaseActivity map = Robolectric.buildActivity(BaseActivity.class, openFromHome("门店地图")).setup().get();
		tap(baiduMap(map), 1);
		tap(baiduMap(map), 1);
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, nextStarted(map)).setup().get();
		// The place's details arrive from the server after the card is set up, and its image loads
		// after that.
		waitFor(() -> texts(card.slideLayout).contains("江景门店"));
		ImageView image = (ImageView) card.findViewById(R.id.map_card_image);
		waitFor(() -> image.getDrawable() != null);
		String shown = texts(card.getWindow().getDecorView());
		// The title bar shows "返回" and the place name, and the content ends with the call label
		// and the number that the dial intent uses.
		assertTrue(shown, shown.startsWith("返回\n陆家嘴店\n") && texts(card.slideLayout).contains("陆家嘴店\n浦东新区陆家嘴环路 200 号\n江景门店，可预约。\n拨打电话\n02161230002\n"));
		card.findViewById(R.id.map_card_call).performClick();
		Intent dial = nextStarted(card);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:02161230002", dial.getDataString());
	}

	@Test
	public void anUnknownMapOrPlaceShowsTheServersMessage() throws Exception {
		// A host built with no intent is enough to open a map list through Navigator.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem list = new ActionItem();
		list.actionType = 1700;
		list.actionParam = "MapID=404";
		// Map 404 does not exist on the server, whose message is shown in a dialog.
		Navigator.open(host, list, null);
		AlertDialog failure = waitForDialog(null);
		assertEquals("没有这个地图", shadowOf(failure).getMessage().toString());

		Intent intent = new Intent(context(), MapCardActivity.class).putExtra("mapitem", new MapItem.MapInfo(null));
		Robolectric.buildActivity(MapCardActivity.class, intent).setup();
		// A MapInfo built from null leads the card to a place the server does not know. Passing
		// the first dialog makes the wait skip it and return only the new one.
		assertEquals("没有这个门店", shadowOf(waitForDialog(failure)).getMessage().toString());
	}
}

package com.google.android.gms.maps;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps, which no registry here serves: holds the camera (where the map looks),
 * the my-location switch and the markers; a marker's info window is the view the adapter gives,
 * shown in the middle of the MapView. No tiles are drawn.
 */
public final class GoogleMap {
	private final MapView mapView;
	private final UiSettings uiSettings = new UiSettings();
	private final ArrayList<Marker> markers = new ArrayList<Marker>();
	private CameraUpdate camera = new CameraUpdate(new LatLng(0, 0), 2);
	private boolean myLocation;
	private InfoWindowAdapter adapter;
	private Marker shown;
	private View shownView;

	/** Gives the view of a marker's info window: the whole window, else its contents. */
	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	GoogleMap(MapView mapView) {
		this.mapView = mapView;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setMyLocationEnabled(boolean on) {
		myLocation = on;
	}

	public boolean isMyLocationEnabled() {
		return myLocation;
	}

	public void animateCamera(CameraUpdate update) {
		camera = update;
	}

	public LatLng getCameraTarget() {
		return camera.target;
	}

	public float getCameraZoom() {
		return camera.zoom;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		this.adapter = adapter;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(this, options);
		markers.add(marker);
		return marker;
	}

	public List<Marker> getMarkers() {
		return markers;
	}

	/** Removes every marker and the info window shown. */
	public void clear() {
		markers.clear();
		showInfoWindow(null);
	}

	/** The marker's call: shows its info window (null: none). */
	public void showInfoWindow(Marker marker) {
		if (shownView != null) {
			mapView.removeView(shownView);
		}
		shown = marker;
		shownView = null;
		if (marker != null && adapter != null) {
			shownView = adapter.getInfoWindow(marker);
			if (shownView == null) {
				shownView = adapter.getInfoContents(marker);
			}
		}
		if (shownView != null) {
			if (shownView.getParent() != null) {
				((ViewGroup) shownView.getParent()).removeView(shownView);
			}
			mapView.addView(shownView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
		}
	}

	public Marker shownMarker() {
		return shown;
	}
}

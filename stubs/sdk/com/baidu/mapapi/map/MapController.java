package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK, which no registry serves: moves and zooms its MapView.
 */
public final class MapController {
	private final MapView mapView;
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	boolean clickable;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(int zoom) {
		this.zoom = zoom;
		mapView.refresh();
	}

	public void setCenter(GeoPoint center) {
		this.center = center;
		mapView.refresh();
	}

	public void enableClick(boolean clickable) {
		this.clickable = clickable;
	}

	/** Moves to the point at once, then sends the message (the end of the animation). */
	public void animateTo(GeoPoint point, Message done) {
		setCenter(point);
		if (done != null) {
			done.sendToTarget();
		}
	}
}

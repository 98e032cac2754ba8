package com.baidu.mapapi.map;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK, which no registry serves: markers drawn with one drawable. A tap
 * at a point goes to the nearest marker within the drawable's size at the map's zoom.
 */
public class ItemizedOverlay<T extends OverlayItem> extends Overlay {
	final Drawable marker;
	final ArrayList<T> items = new ArrayList<T>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
	}

	public void addItem(List<T> list) {
		items.addAll(list);
	}

	public int size() {
		return items.size();
	}

	/** A tap at the point: the nearest marker that covers it gets onTap(index). */
	public boolean onTap(GeoPoint point, MapView mapView) {
		Rect bounds = marker.getBounds();
		double reach = Math.max(bounds.width(), bounds.height()) * mapView.microDegreesPerPixel();
		int nearest = -1;
		double best = 0;
		for (int i = 0; i < items.size(); i++) {
			GeoPoint p = items.get(i).getPoint();
			double distance = Math.hypot(p.getLatitudeE6() - point.getLatitudeE6(), p.getLongitudeE6() - point.getLongitudeE6());
			if (distance <= reach && (nearest < 0 || distance < best)) {
				nearest = i;
				best = distance;
			}
		}
		return nearest >= 0 && onTap(nearest);
	}

	protected boolean onTap(int index) {
		return false;
	}
}

package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Maps, which no registry here serves: the view that holds a GoogleMap and
 * shows its info window; no tiles are drawn.
 */
public final class MapView extends FrameLayout {
	private final GoogleMap map = new GoogleMap(this);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GoogleMap getMap() {
		return map;
	}
}

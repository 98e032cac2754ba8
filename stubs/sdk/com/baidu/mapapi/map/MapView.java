package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK, which no registry serves: a view that holds the map's centre,
 * zoom and layers, draws the markers and places its child views at their points; no tiles are
 * drawn. The points go onto the screen by a flat projection: 256 << zoom pixels round the world.
 */
public class MapView extends ViewGroup {
	private final MapController controller = new MapController(this);
	private final ArrayList<Overlay> overlays = new ArrayList<Overlay>();
	private boolean zoomControls;
	private boolean paused;
	private boolean destroyed;

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return controller.center;
	}

	public int getZoomLevel() {
		return controller.zoom;
	}

	public void setBuiltInZoomControls(boolean on) {
		zoomControls = on;
	}

	public void refresh() {
		requestLayout();
		invalidate();
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}

	public void destroy() {
		destroyed = true;
		overlays.clear();
		removeAllViews();
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	public void onSaveInstanceState(Bundle state) {
		state.putInt("map_lat", controller.center.getLatitudeE6());
		state.putInt("map_lng", controller.center.getLongitudeE6());
		state.putInt("map_zoom", controller.zoom);
	}

	public void onRestoreInstanceState(Bundle state) {
		if (state.containsKey("map_zoom")) {
			controller.zoom = state.getInt("map_zoom");
			controller.setCenter(new GeoPoint(state.getInt("map_lat"), state.getInt("map_lng")));
		}
	}

	double microDegreesPerPixel() {
		return 360e6 / (256L << controller.zoom);
	}

	private int x(GeoPoint point) {
		return (int) (getWidth() / 2 + (point.getLongitudeE6() - controller.center.getLongitudeE6()) / microDegreesPerPixel());
	}

	private int y(GeoPoint point) {
		return (int) (getHeight() / 2 - (point.getLatitudeE6() - controller.center.getLatitudeE6()) / microDegreesPerPixel());
	}

	/** Each marker stands on its point (bottom centre). */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		for (Overlay overlay : overlays) {
			if (overlay instanceof ItemizedOverlay) {
				ItemizedOverlay<?> items = (ItemizedOverlay<?>) overlay;
				for (OverlayItem item : items.items) {
					canvas.save();
					canvas.translate(x(item.getPoint()) - items.marker.getBounds().width() / 2, y(item.getPoint()) - items.marker.getBounds().height());
					items.marker.draw(canvas);
					canvas.restore();
				}
			}
		}
		super.dispatchDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		measureChildren(widthSpec, heightSpec);
		setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
	}

	/** A child with a point stands on it (alignment 1: bottom centre), the others at the top left. */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams params = (LayoutParams) child.getLayoutParams();
			int x = 0, y = 0, w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			if (params.point != null) {
				x = x(params.point);
				y = y(params.point);
				if (params.alignment == 1) {
					x -= w / 2;
					y -= h;
				}
			}
			child.layout(x, y, x + w, y + h);
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
		return params instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, 0);
	}

	/** Where a child view stands: a point of the map (null: the view's top left) and an alignment. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public final GeoPoint point;
		public final int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}
}

/*
 * Click handler of the locate button on the Baidu map; it posts the actual toggle to the map's
 * handler.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.CListMapView;

public final class MapLocateClickListener
  implements View.OnClickListener
{
  /**
   * Package-visible so MapLocateToggleTask can reach the map through this listener.
   */
  final CListMapView mapView;

  public MapLocateClickListener(CListMapView mapView)
  {
    this.mapView = mapView;
  }

/**
 * 作用：点击定位时候触发
 * @see android.view.View.OnClickListener#onClick(android.view.View)
 */
  @Override
  public final void onClick(View view)
  {
    // The toggle runs on the handler's thread, not inside the click callback.
    CListMapView.getHandler(this.mapView).post(new MapLocateToggleTask(this));
  }
}

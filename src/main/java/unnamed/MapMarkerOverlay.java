/*
 * Baidu marker overlay that shows one marker per map item with coordinates and handles taps on
 * those markers. The constructor converts each item's coordinates to a GeoPoint and registers an
 * OverlayItem in the map view's shared list, which MapSetupTask then adds to this overlay. A first
 * tap on a marker moves the single shared popup over it, shows the item's title and records the
 * selection. A second tap on the same marker runs the item's default action. Every map tap first
 * hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.MapCardActivity;
import cn.ralrotra.client2966092.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

/**地图标记图层
 * */
public final class MapMarkerOverlay extends ItemizedOverlay
{
  private TextView titleView;
  private CListMapView mapView;
  /**
   * The full item list, indexed by item position like points.
   */
  private ArrayList items;
  /**
   * Indexed by item position; an item without coordinates leaves a null slot.
   */
  private GeoPoint[] points;
  // The item index of each overlay item.
  private ArrayList<Integer> itemIndexes = new ArrayList<Integer>();
  
  /**
 * 构造函数
 * @param mapView 地图
 * @param marker marker 图表
 * @param items 地图项集合
 * @param view 地图控件
 * */
  public MapMarkerOverlay(CListMapView mapView, Drawable marker, ArrayList items, MapView view)
  {
    super(marker, view);

    this.mapView = mapView;
    this.items = items;

    // Sized to every item, so item positions can index it directly.
    points = new GeoPoint[items.size()];
    
    for (int i = 0; i < points.length; i++)
    {
      // An empty latitude or longitude string skips the item, so it gets no marker and no index
      // entry.
      if ((((MapItem)items.get(i)).content.mapInfo.latitude.equals("")) || (((MapItem)items.get(i)).content.mapInfo.longitude.equals("")))
        continue;
      // Degrees times one million, truncated to int: 31.2304 becomes 31230400.
      points[i] = new GeoPoint((int)(1000000.0D * Double.parseDouble(((MapItem)items.get(i)).content.mapInfo.latitude)), (int)(1000000.0D * Double.parseDouble(((MapItem)items.get(i)).content.mapInfo.longitude)));
      // Overlay item indexes skip the items without coordinates; onTap(int) maps them back.
      CListMapView.getOverlayItems(mapView).add(new OverlayItem(points[i], "", ""));
      itemIndexes.add(i);
    }
  }

  @Override
  public final boolean onTap(GeoPoint point, MapView view)
  {
    // Hidden on every tap; when the tap is on a marker, the base class then calls onTap(int),
    // which shows the popup again.
    CListMapView.getPopupView().setVisibility(View.GONE);

    return super.onTap(point, view);
  }

  @Override
  protected final boolean onTap(int index)
  {
    // Overlay position to item position: if items 0 and 2 have coordinates, overlay index 1 maps
    // to item 2.
    index = itemIndexes.get(index);
    //再次点击已选中的标记时执行其活动
    if (CListMapView.getSelectedIndex(this.mapView) == index)
    {
      MapItem item = (MapItem)this.items.get(CListMapView.getSelectedIndex(this.mapView));
      // A selected item with no actions falls through and the tap is consumed with no effect.
      if ((item.actions != null) && (item.actions.size() > 0))
      {
        // The first action flagged default wins; otherwise the first action is used.
        ActionItem action = item.actions.get(0);
        for (int i = 0; i < item.actions.size(); i++)
        {
          if (!item.actions.get(i).isDefault)
            continue;
          action = item.actions.get(i);
          break;
        }
        if (action != null){
       	 // Clearing the selection means the next tap on this marker shows the popup again instead
       	 // of repeating the action.
       	 CListMapView.setSelectedIndex(this.mapView, -1);
       	// Action type 16 opens MapCardActivity with the item's map info. Every other type goes
       	// through Navigator.
       	if (action.actionType == 16){
     		Intent intent = new Intent(CListMapView.getActivity(mapView),MapCardActivity.class);
     		intent.putExtra("isExtends", true);
     		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
     		Bundle bundle = new Bundle();
     		bundle.putSerializable("mapitem", item.content.mapInfo);
     		intent.putExtras(bundle);
     		CListMapView.getActivity(mapView).startActivity(intent);
     		return true;
     	  }
          Navigator.open(CListMapView.getActivity(this.mapView), action, null);
        }
        return true;
      }
    }
    else{
      // The shared popup is re-anchored at the tapped marker's point.
      CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, points[index], 1));
      CListMapView.getPopupView().setVisibility(View.VISIBLE);
      titleView = ((TextView)CListMapView.getPopupView().findViewById(R.id.map_title));
      titleView.setText(((MapItem)this.items.get(index)).content.mapInfo.title);
      // Recorded so that a second tap on this marker takes the action branch above.
      CListMapView.setSelectedIndex(this.mapView, index);
    }
    return true;
  }
}

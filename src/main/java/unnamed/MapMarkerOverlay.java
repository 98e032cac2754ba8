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
  private ArrayList items;
  private GeoPoint[] points;
  // The item index of each overlay item.
  private ArrayList<Integer> itemIndexes = new ArrayList<Integer>();
  
  /**
 * 构造函数
 * @param mapView 地图
 * @param marker marker 图表
 * @param items 地图项集合
 * @param paramMapView 地图控件
 * */
  public MapMarkerOverlay(CListMapView mapView, Drawable marker, ArrayList items, MapView paramMapView)
  {
    // Builds one overlay item for each item that has both coordinates.
    super(marker, paramMapView);

    this.mapView = mapView;
    this.items = items;

    // One slot per item. Items with an empty latitude or longitude keep a null slot and get no
    // overlay item.
    points = new GeoPoint[items.size()];
    
    for (int i = 0; i < points.length; i++)
    {
      if ((((MapItem)items.get(i)).content.mapInfo.latitude.equals("")) || (((MapItem)items.get(i)).content.mapInfo.longitude.equals("")))
        continue;
      points[i] = new GeoPoint((int)(1000000.0D * Double.parseDouble(((MapItem)items.get(i)).content.mapInfo.latitude)), (int)(1000000.0D * Double.parseDouble(((MapItem)items.get(i)).content.mapInfo.longitude)));
      // Overlay item indexes skip the items without coordinates; onTap(int) maps them back.
      CListMapView.getOverlayItems(mapView).add(new OverlayItem(points[i], "", ""));
      itemIndexes.add(i);
    }
  }

  @Override
  public final boolean onTap(GeoPoint paramGeoPoint, MapView paramMapView)
  {
    // Any tap hides the popup before the base class handles it. A marker hit may then show the
    // popup again.
    CListMapView.getPopupView().setVisibility(View.GONE);

    return super.onTap(paramGeoPoint, paramMapView);
  }

  @Override
  protected final boolean onTap(int paramInt)
  {
    paramInt = itemIndexes.get(paramInt);
    //再次点击已选中的标记时执行其活动
    if (CListMapView.getSelectedIndex(this.mapView) == paramInt)
    {
      MapItem localMapItem = (MapItem)this.items.get(CListMapView.getSelectedIndex(this.mapView));
      if ((localMapItem.actions != null) && (localMapItem.actions.size() > 0))
      {
        // Uses the default action if one is flagged, otherwise the first action.
        ActionItem localActionItem = localMapItem.actions.get(0);
        for (int i = 0; i < localMapItem.actions.size(); i++)
        {
          if (!localMapItem.actions.get(i).isDefault)
            continue;
          localActionItem = localMapItem.actions.get(i);
          break;
        }
        if (localActionItem != null){
       	 // Clearing the selection makes the next tap on this marker show the popup again instead
       	 // of repeating the action.
       	 CListMapView.setSelectedIndex(this.mapView, -1);
       	// Type 16 opens MapCardActivity with the tapped item's map info instead of going through
       	// the navigator.
       	if (localActionItem.actionType == 16){
     		Intent intent = new Intent(CListMapView.getActivity(mapView),MapCardActivity.class);
     		intent.putExtra("isExtends", true);
     		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
     		Bundle bundle = new Bundle();
     		bundle.putSerializable("mapitem", localMapItem.content.mapInfo);
     		intent.putExtras(bundle);
     		CListMapView.getActivity(mapView).startActivity(intent);
     		return true;
     	  }
          Navigator.open(CListMapView.getActivity(this.mapView), localActionItem, null);
        }
        return true;
      }
    }
    else{
      // First tap on a marker: anchor the popup at its point, show its title, and remember its
      // index.
      CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, points[paramInt], 1));
      CListMapView.getPopupView().setVisibility(View.VISIBLE);
      titleView = ((TextView)CListMapView.getPopupView().findViewById(R.id.map_title));
      titleView.setText(((MapItem)this.items.get(paramInt)).content.mapInfo.title);
      CListMapView.setSelectedIndex(this.mapView, paramInt);
    }
    return true;
  }
}

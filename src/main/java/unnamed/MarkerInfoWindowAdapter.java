/*
 * Supplies the info window for markers on the Google map. One popup view is inflated at
 * construction and reused for every marker. getInfoWindow writes the marker's title into it in
 * white and returns it as the whole window, so getInfoContents is never consulted.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerInfoWindowAdapter
 implements GoogleMap.InfoWindowAdapter
{
    private final View infoView;

    public MarkerInfoWindowAdapter(CListGMapView mapView)
    {
     // Inflated once; every marker's window shares this view.
     this.infoView = mapView.getLayoutInflater().inflate(R.layout.map_popup, null);
    }
   /*
    * @see com.google.android.gms.maps.GoogleMap.InfoWindowAdapter#getInfoContents(com.google.android.gms.maps.model.Marker)<br>
    */
    @Override
    public final View getInfoContents(Marker marker)
    {
      // The map asks for contents only when getInfoWindow returns null, which it never does here.
      return null;
    }

/**
 * @see com.google.android.gms.maps.GoogleMap.InfoWindowAdapter#getInfoWindow(com.google.android.gms.maps.model.Marker)
 */
    @Override
    public final View getInfoWindow(Marker marker)
    {
     String title = marker.getTitle();

     TextView textView = (TextView)this.infoView.findViewById(R.id.map_title);

     // A marker without a title gets empty text, so the reused view keeps no text from the
     // previous marker.
     if (title != null)
     {
       SpannableString text = new SpannableString(title);
       // The span colours the whole title, from 0 to its length.
       text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), 0);
       textView.setText(text);
     }
     else
     {
       textView.setText("");
     }
     return this.infoView;
    }
  
}

/*
 * Inflates the map card and passes each child view to MapCardActivity through static setters, then
 * calls loadCard. MapCardRunnable reads these views back through the matching getters to fill
 * them, so the setters must run before that happens.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.MapCardActivity;

public final class MapCardLayout extends LinearLayout {
   public MapCardLayout(MapCardActivity activity, Context context) {
      super(context);
      inflate(context, R.layout.map_card, this);
      
      MapCardActivity.setImageView(activity, (ImageView)this.findViewById(R.id.map_card_image));
      MapCardActivity.setNameText(activity, (TextView)this.findViewById(R.id.map_title));
      MapCardActivity.setAddressText(activity, (TextView)this.findViewById(R.id.map_card_address));
      MapCardActivity.setSummaryText(activity, (TextView)this.findViewById(R.id.map_card_summary));
      MapCardActivity.setPhoneText(activity, (TextView)this.findViewById(R.id.map_card_phone));
      MapCardActivity.setCallButton(activity, (RelativeLayout)this.findViewById(R.id.map_card_call));
      
      MapCardActivity.loadCard(activity);
   }
}

package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.MapCardActivity;

public final class MapCardLayout extends LinearLayout {
   public MapCardLayout(MapCardActivity activity, Context context) {
      super(context);
      inflate(context, 2130903104, this);
      
      MapCardActivity.setImageView(activity, (ImageView)this.findViewById(2131362070));
      MapCardActivity.setNameText(activity, (TextView)this.findViewById(2131362000));
      MapCardActivity.setAddressText(activity, (TextView)this.findViewById(2131362075));
      MapCardActivity.setSummaryText(activity, (TextView)this.findViewById(2131362073));
      MapCardActivity.setPhoneText(activity, (TextView)this.findViewById(2131362079));
      MapCardActivity.setCallButton(activity, (RelativeLayout)this.findViewById(2131362077));
      
      MapCardActivity.loadCard(activity);
   }
}

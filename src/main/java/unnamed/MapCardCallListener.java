/*
 * Opens the dialer with the card's phone number. ACTION_DIAL only fills in the number and does not
 * place the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2966092.MapCardActivity;

final class MapCardCallListener implements View.OnClickListener {
   private MapCardRunnable owner;

   MapCardCallListener(MapCardRunnable owner) {
      this.owner = owner;
   }

   public final void onClick(View view) {
      this.owner.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MapCardActivity.getCardInfo(this.owner.activity).phone)));
   }
}

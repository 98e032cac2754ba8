/*
 * Fills the map card from the activity's card info. It loads the image, sets the name, address,
 * summary and phone texts, attaches the call listener, and uses the name as the title.
 */
package unnamed;

import cn.ralrotra.client2966092.MapCardActivity;

public final class MapCardRunnable implements Runnable {
   final MapCardActivity activity;

   public MapCardRunnable(MapCardActivity activity) {
      this.activity = activity;
   }

   /**
    * It sets view text, so it has to run on the UI thread.
    */
   public final void run() {
      // The image URL is built for the same width and height that are passed to the loader, and
      // defaultImage is passed to the loader as well.
      this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, MapCardActivity.getCardInfo(this.activity).imageUrl, MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity)), MapCardActivity.getImageView(this.activity), this.activity.defaultImage, MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity), null, 0);
      MapCardActivity.getNameText(this.activity).setText(MapCardActivity.getCardInfo(this.activity).name);
      MapCardActivity.getAddressText(this.activity).setText(MapCardActivity.getCardInfo(this.activity).address);
      MapCardActivity.getSummaryText(this.activity).setText(MapCardActivity.getCardInfo(this.activity).summary);
      MapCardActivity.getPhoneText(this.activity).setText(MapCardActivity.getCardInfo(this.activity).phone);
      MapCardActivity.getCallButton(this.activity).setOnClickListener(new MapCardCallListener(this));
      this.activity.setTitleBar(MapCardActivity.getCardInfo(this.activity).name);
   }
}

/*
 * Back-button handler that closes the media player activity by finishing it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.MediaPlayerActivity;

public final class MediaBackListener implements View.OnClickListener {
   private MediaPlayerActivity activity;

   public MediaBackListener(MediaPlayerActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.finish();
   }
}

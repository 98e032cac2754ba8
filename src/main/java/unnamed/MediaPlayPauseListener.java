/*
 * Toggles playback of the activity's player on each click and switches the button icon to match.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.MediaPlayerActivity;

public final class MediaPlayPauseListener implements View.OnClickListener {
   private MediaPlayerActivity activity;

   public MediaPlayPauseListener(MediaPlayerActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      // The icon shows the action the next tap will take. Pausing shows the play icon, and
      // starting shows the pause icon.
      if(MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
         MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_play);
         MediaPlayerActivity.getPlayer(this.activity).pause();
      } else {
         MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_pause);
         MediaPlayerActivity.getPlayer(this.activity).start();
      }

   }
}

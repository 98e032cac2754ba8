package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.MediaPlayerActivity;

public final class MediaPlayPauseListener implements View.OnClickListener {
   private MediaPlayerActivity activity;

   public MediaPlayPauseListener(MediaPlayerActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      if(MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
         MediaPlayerActivity.getPlayButton(this.activity).setImageResource(2130837952);
         MediaPlayerActivity.getPlayer(this.activity).pause();
      } else {
         MediaPlayerActivity.getPlayButton(this.activity).setImageResource(2130837951);
         MediaPlayerActivity.getPlayer(this.activity).start();
      }

   }
}

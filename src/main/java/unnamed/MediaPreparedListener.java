/*
 * Once the player is prepared, this hides the loading view, shows the control bar, sets the title,
 * starts playback and schedules a progress tick once per second.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client2966092.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
   final MediaPlayerActivity activity;

   public MediaPreparedListener(MediaPlayerActivity activity) {
      this.activity = activity;
   }

   public final void onPrepared(MediaPlayer player) {
      MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
      MediaPlayerActivity.getControlBar(this.activity).setVisibility(View.VISIBLE);
      MediaPlayerActivity.getTitleText(this.activity).setText("film");
      player.start();
      // MediaProgressTask first runs after one second and then every second on the activity's
      // scheduler.
      MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new MediaProgressTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
   }
}

/*
 * Runs on the scheduler thread each second and posts PlaybackProgressTask to the activity's
 * handler, so the progress work runs on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client2966092.MediaPlayerActivity;

final class MediaProgressTask implements Runnable {
   final MediaPreparedListener owner;

   MediaProgressTask(MediaPreparedListener owner) {
      this.owner = owner;
   }

   public final void run() {
      MediaPlayerActivity.getHandler(this.owner.activity).post(new PlaybackProgressTask(this));
   }
}

/*
 * Reaches the player, time label and progress bar through progressTask.owner.activity. A single
 * run updates them once; the task does not reschedule itself.
 */
package unnamed;

import cn.ralrotra.client2966092.MediaPlayerActivity;

// Refreshes the time label and the progress bar while the player is running
final class PlaybackProgressTask
  implements Runnable
{
  private MediaProgressTask progressTask;

  PlaybackProgressTask(MediaProgressTask progressTask)
  {
    this.progressTask = progressTask;
  }

  @Override
  public final void run()
  {
    if (MediaPlayerActivity.getPlayer(this.progressTask.owner.activity).isPlaying())
    {
      float position = MediaPlayerActivity.getPlayer(this.progressTask.owner.activity).getCurrentPosition();
      int duration = MediaPlayerActivity.getPlayer(this.progressTask.owner.activity).getDuration();
      MediaPlayerActivity.getTimeText(this.progressTask.owner.activity).setText(MediaPlayerActivity.formatTime((int)position) + " / " + MediaPlayerActivity.formatTime(duration));
      // position is a float, so the division is done in floating point. Example: 30000 ms played
      // of 120000 ms on a bar with max 1000 gives 0.25 * 1000 = 250.
      MediaPlayerActivity.getProgressBar(this.progressTask.owner.activity).setProgress((int)(position / duration * MediaPlayerActivity.getProgressBar(this.progressTask.owner.activity).getMax()));
    }
  }
}

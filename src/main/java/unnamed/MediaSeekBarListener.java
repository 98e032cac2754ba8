/*
 * Seeks the activity's player when the user moves the seek bar.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client2966092.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   private MediaPlayerActivity activity;

   public MediaSeekBarListener(MediaPlayerActivity activity) {
      this.activity = activity;
   }

   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Changes made by code arrive with fromUser false and are ignored.
      if(fromUser) {
         // The arithmetic is done in double because int progress / max would floor to 0. For
         // example, progress 25 of max 100 on a 200000 ms track gives 50000 ms.
         int position = (int)((double)progress * 1.0D / (double)seekBar.getMax() * (double)MediaPlayerActivity.getPlayer(this.activity).getDuration());
         MediaPlayerActivity.getPlayer(this.activity).seekTo(position);
         seekBar.setProgress(progress);
      }

   }

   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}

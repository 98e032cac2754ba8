/*
 * Tests the media player screen for action type 1604 with a clip from the local test server.
 * ShadowMediaPlayer is given the clip's length, 90000 ms, before the screen starts, so the shadow
 * player can prepare it and report that duration. The test then checks the time label, seeking,
 * the play button's toggle and that leaving shuts down the screen's scheduler.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.ralrotra.client2966092.MediaPlayerActivity;
import cn.ralrotra.client2966092.R;

/** M5: the media player. */
public class MediaPlayerTest extends MediaAppTest {

	@Test
	public void itPlaysPausesSeeksAndShowsTheTimeEachSecondThenStopsOnLeaving() throws Exception {
		String url = "http://localhost:" + port() + "/media/Clip.wav";
		// 90000 ms is one minute thirty, the total shown as 01:30 in the time label.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(90000, 0));
		ActivityController<MediaPlayerActivity> screen = Robolectric.buildActivity(MediaPlayerActivity.class,
				opened(action(1604, "/media/Clip.wav", "", ""), MediaPlayerActivity.class)).setup();
		MediaPlayerActivity player = screen.get();
		TextView time = (TextView) player.findViewById(R.id.media_time);
		// The label is set by scheduled work, so its text is polled rather than read once.
		waitFor(() -> time.getText().toString().equals("00:00 / 01:30"));
		assertEquals(View.GONE, player.findViewById(R.id.media_loading).getVisibility());
		assertEquals("film", ((TextView) player.findViewById(R.id.media_title)).getText().toString());
		SeekBar seek = (SeekBar) player.findViewById(R.id.media_seek);
		// Progress 50 lands at half the duration, 45000 ms, shown as 00:45, and the seek bar then
		// reports 50.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 50, true);
		waitFor(() -> time.getText().toString().equals("00:45 / 01:30") && seek.getProgress() == 50);
		// The first tap pauses and switches the icon to the play drawable; the second tap resumes
		// playing.
		player.findViewById(R.id.media_play).performClick();
		assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
		assertEquals(R.drawable.media_play, shadowOf(((android.widget.ImageView) player.findViewById(R.id.media_play)).getDrawable())
				.getCreatedFromResId());
		player.findViewById(R.id.media_play).performClick();
		assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
		player.findViewById(R.id.media_back).performClick();
		assertTrue(player.isFinishing());
		// Driving the lifecycle through to destroy must shut the scheduler down, so no time update
		// runs after the screen has gone.
		screen.pause().stop().destroy();
		assertTrue(MediaPlayerActivity.getScheduler(player).isShutdown());
	}
}

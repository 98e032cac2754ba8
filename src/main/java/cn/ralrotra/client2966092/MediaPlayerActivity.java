/*
 * Plays the media at the intent's "url" in a MediaPlayer that draws on a SurfaceView. onCreate
 * finds the views and wires the play/pause, seek, back and prepared listeners, then sets the data
 * source and prepares it asynchronously, so setup continues in MediaPreparedListener once the
 * player is ready. The player, views, scheduler and handler are exposed through static getters for
 * those listener classes. onDestroy stops the scheduler, clears the handler's pending work and
 * then releases the player.
 */
package cn.ralrotra.client2966092;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.MediaBackListener;
import unnamed.MediaPlayPauseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;

/**
 * Plays a video or sound (the "url" extra): a loading view until it is ready, then play/pause, a
 * seek bar and the time, updated each second; leaving stops it.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {
	/**
	 * One player for the activity's whole life; it is released in onDestroy and must not be used
	 * after that.
	 */
	private final MediaPlayer player = new MediaPlayer();
	/**
	 * A single thread, so scheduled tasks run one at a time and never on the main thread; view
	 * changes from them have to go through the handler.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	/**
	 * Created while the activity is constructed on the main thread, so anything posted to it runs
	 * on the main thread.
	 */
	private final Handler handler = new Handler();
	private ImageView playButton;
	private View loadingView, controlBar;
	private TextView titleText, timeText;
	private SeekBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		playButton = (ImageView) findViewById(R.id.media_play);
		loadingView = findViewById(R.id.media_loading);
		controlBar = findViewById(R.id.media_controls);
		titleText = (TextView) findViewById(R.id.media_title);
		timeText = (TextView) findViewById(R.id.media_time);
		progressBar = (SeekBar) findViewById(R.id.media_seek);
		playButton.setOnClickListener(new MediaPlayPauseListener(this));
		progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		findViewById(R.id.media_back).setOnClickListener(new MediaBackListener(this));
		((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
		// Registered before prepareAsync so that the prepared callback cannot be missed.
		player.setOnPreparedListener(new MediaPreparedListener(this));
		try {
			player.setDataSource(getIntent().getStringExtra("url"));
			// Returns at once; readiness is reported later through the prepared listener.
			player.prepareAsync();
		} catch (Exception e) {
			// Any failure, whether in setting the source or in starting preparation, is shown as a
			// long toast carrying the exception's message.
			Toast.makeText(this, getString(R.string.page_load_failed) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		// Stopping the scheduled ticks and the handler's pending callbacks before release keeps
		// them from touching a released player; a null token removes every callback and message.
		scheduler.shutdownNow();
		handler.removeCallbacksAndMessages(null);
		player.release();
		super.onDestroy();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The display is attached when the surface exists, which can happen before or after
		// preparation finishes.
		player.setDisplay(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	/** "mm:ss" of a time in milliseconds. */
	public static String formatTime(int ms) {
		// Example: 125000 ms gives 125000 / 60000 = 2 minutes and 125 % 60 = 5 seconds, so
		// "02:05". Minutes are not capped at 59, so 3723000 ms gives "62:03".
		return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity a) {
		return a.player;
	}

	public static ImageView getPlayButton(MediaPlayerActivity a) {
		return a.playButton;
	}

	public static View getLoadingView(MediaPlayerActivity a) {
		return a.loadingView;
	}

	public static View getControlBar(MediaPlayerActivity a) {
		return a.controlBar;
	}

	public static TextView getTitleText(MediaPlayerActivity a) {
		return a.titleText;
	}

	public static TextView getTimeText(MediaPlayerActivity a) {
		return a.timeText;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity a) {
		return a.progressBar;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) {
		return a.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity a) {
		return a.handler;
	}
}

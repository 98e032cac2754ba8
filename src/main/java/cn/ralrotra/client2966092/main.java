package cn.ralrotra.client2966092;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.concurrent.CountDownLatch;

import unnamed.AlarmInfo;
import unnamed.ApiClient;
import unnamed.CartCountTask;
import unnamed.HideLoadingRunnable;
import unnamed.HomeContent;
import unnamed.HomeIconLoadTask;
import unnamed.ImageLoader;
import unnamed.ItemClickListener;
import unnamed.ItemGroup;
import unnamed.ItemOpenRunnable;
import unnamed.ItemRunnable;
import unnamed.LoadFailRunnable;
import unnamed.NoRegRunnable;
import unnamed.PrefsHelper;
import unnamed.PushRegisterRunnable;
import unnamed.ResultAdapter;
import unnamed.StartUpRunnable;
import unnamed.UrlBuilder;

/**
 * The launcher: logs in (saved login, the log-in/register dialog or auto-registration), then
 * loads and shows the home: the group grid, the menu list and the splash image.
 */
public class main extends Activity {
	private static final Handler handler = new Handler(Looper.getMainLooper());
	/** Released once for the login and once for the splash image (or its absence). */
	private static CountDownLatch latch = new CountDownLatch(2);
	public static boolean registered;
	/** The push token that PushRegisterRunnable binds. */
	public static String token = "";
	public final ImageLoader imageLoader = new ImageLoader();
	private PrefsHelper loginPrefs;
	private HomeContent state;
	private StartUpRunnable startUp;
	private GridView gridView;
	private ListView listView;
	private View loadingView;
	private View progressView;
	private ImageView splashImage;
	private final Runnable hideRunnable = new HideLoadingRunnable(this);
	private boolean loaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		gridView = (GridView) findViewById(R.id.home_grid);
		listView = (ListView) findViewById(R.id.home_list);
		loadingView = findViewById(R.id.loading_view);
		progressView = findViewById(R.id.loading_progress);
		splashImage = (ImageView) findViewById(R.id.splash_image);
		gridView.setOnItemClickListener(new ItemClickListener(this));
		new Thread(reloadRunnable(this)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The log-in and register screens opened from the first-start dialog; backed out, the dialog
		// comes back to choose again.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			loadContent(this);
			latch.countDown();
		} else if (requestCode == 1) {
			handler.post(new NoRegRunnable(startUp));
		}
	}

	/** Brought back by the server's alert; "RELOAD" loads the home again. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false)) {
			loadContent(this);
		}
	}

	public static Handler handler() {
		return handler;
	}

	public static CountDownLatch latch() {
		return latch;
	}

	/** A new start: a new latch, since a released one cannot be reset. */
	public static Runnable reloadRunnable(main activity) {
		latch = new CountDownLatch(2);
		activity.startUp = new StartUpRunnable(activity);
		return activity.startUp;
	}

	/** The "login" preferences. */
	public static PrefsHelper prefs(main activity) {
		return activity.loginPrefs;
	}

	public static void setPrefs(main activity, PrefsHelper prefs) {
		activity.loginPrefs = prefs;
	}

	/** The default preferences, which hold the push binding (TSID, haveSend). */
	public static PrefsHelper prefsHelper() {
		return new PrefsHelper(PreferenceManager.getDefaultSharedPreferences(MyApplication.instance));
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	/** Called off the main thread once the login is done: binds the push token, starts the push service. */
	public static void onLoggedIn(main activity) {
		// The device's id is its push token.
		String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (token.length() == 0 && deviceId != null) {
			token = deviceId;
		}
		new PushRegisterRunnable(activity).run();
	}

	/** Loads the home on a worker thread and shows it; a failure offers a retry. */
	public static void loadContent(Context context) {
		final main activity = (main) context;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final HomeContent content = ApiClient.loadHome(activity);
					if (!content.status.success) {
						throw new Exception(content.status.message);
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							activity.showHome(content);
						}
					});
				} catch (Exception e) {
					ApiClient.logError("main", "home not loaded", e);
					setLoading(activity, false);
					handler.post(new LoadFailRunnable(activity.startUp, e));
					// No splash image will count down for this start.
					latch.countDown();
				}
			}
		}).start();
	}

	private void showHome(HomeContent content) {
		state = content;
		MyApplication.appMode = content.appMode;
		MyApplication.myOrdersSourceId = content.myOrdersSourceId;
		gridView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, content.groups));
		ResultAdapter adapter = new ResultAdapter(this, this, content.menu);
		listView.setAdapter(adapter);
		if (content.appMode == 26 && canShowBadge(this)) {
			// The cart count, which the list shows as a badge in this mode.
			new CartCountTask(this, null, adapter).execute();
		}
		setLoading(this, false);
		if (content.config.imageUrl.length() > 0) {
			splashImage.setVisibility(View.VISIBLE);
			new HomeIconLoadTask(this, this, splashImage, content.config.actions)
					.execute((Object[]) new String[] { ApiClient.buildImageUrl(this, content.config.imageUrl, 0, 0) });
			handler.postDelayed(hideRunnable, 3000);
		} else {
			loadingView.setVisibility(View.GONE);
			latch.countDown();
		}
		// A home of one group opens it at once.
		if (content.groups.size() == 1) {
			handler.post(new ItemOpenRunnable(this, (ItemGroup) content.groups.get(0)));
		}
		// The content that an alarm hands over (AlarmOpenListener).
		if (getIntent().hasExtra("ZhuiType")) {
			handler.post(new ItemRunnable(this, AlarmInfo.action(getIntent())));
			getIntent().removeExtra("ZhuiType");
		}
	}

	public static void setLoading(final main activity, final boolean loading) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				activity.progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
				if (loading) {
					activity.loadingView.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	public static void setLoaded(main activity, boolean value) {
		activity.loaded = value;
	}

	public static HomeContent state(main activity) {
		return activity.state;
	}

	public static AdapterView listView(main activity) {
		return activity.listView;
	}

	public static View loadingView(main activity) {
		return activity.loadingView;
	}

	public static Runnable hideRunnable(main activity) {
		return activity.hideRunnable;
	}

	/** Badges are shown to a logged-in user. */
	public static boolean canShowBadge(main activity) {
		return !UrlBuilder.loginString.equals("");
	}
}

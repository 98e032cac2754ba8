package cn.ralrotra.client2966092;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.ArrayList;

import unnamed.AppInitTask;
import unnamed.MapGeneralListener;
import unnamed.UserInfo;

/**
 * The application: the state that screens share, and the list of open activities.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	/** The activity in front, owner of dialogs raised from views. */
	public static Activity currentActivity;
	/** The cart count, which the home's cart row (250) shows as its badge. */
	public static int badgeCount;
	/** The home's mode; 26 shows every menu row with its badge. */
	public static int appMode;
	public static boolean weshopLoggedIn;
	public static UserInfo userInfo;
	public static String myOrdersSourceId = "";
	/** False once the Baidu map SDK refused the app's key (MapGeneralListener). */
	public boolean keyAuthorized = true;
	/** The WeChat API, for the share channels that need WeChat. */
	public static IWXAPI wxApi = new IWXAPI();
	private boolean initializing;
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		initializing = true;
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity activity, Bundle state) {
				activities.add(activity);
			}

			public void onActivityResumed(Activity activity) {
				currentActivity = activity;
			}

			public void onActivityDestroyed(Activity activity) {
				activities.remove(activity);
			}

			public void onActivityStarted(Activity activity) {
			}

			public void onActivityPaused(Activity activity) {
			}

			public void onActivityStopped(Activity activity) {
			}

			public void onActivitySaveInstanceState(Activity activity, Bundle state) {
			}
		});
		new Handler().post(new AppInitTask(this));
		new BMapManager(this).init(getString(R.string.baidu_map_key), new MapGeneralListener());
	}

	public static void setInitializing(MyApplication application, boolean value) {
		application.initializing = value;
	}

	/** Finishes every open activity. */
	public void exitApp() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
	}
}

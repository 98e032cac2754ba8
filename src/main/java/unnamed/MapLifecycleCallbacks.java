/*
 * Registered on the application, it receives every activity's lifecycle events but forwards only
 * those of the activity it was built for. They go to helper objects that each wrap the map view.
 * Once that activity is destroyed, it unregisters itself.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.ralrotra.client2966092.view.CListMapView;

/**
 * Hands the lifecycle of the screen that shows a Baidu map to the map's callbacks: resume, pause,
 * save, restore (after a re-creation) and destroy, after which it stops listening.
 */
public final class MapLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
	private final Activity activity;
	private final MapResumeCallback resume;
	private final CListMapPauser pauser;
	private final MapSaveStateCallback saver;
	private final CListMapStateRestorer restorer;
	private final MapDestroyCallback destroyer;

	public MapLifecycleCallbacks(Activity activity, CListMapView view) {
		this.activity = activity;
		resume = new MapResumeCallback(view);
		pauser = new CListMapPauser(view);
		saver = new MapSaveStateCallback(view);
		restorer = new CListMapStateRestorer(view);
		destroyer = new MapDestroyCallback(view);
	}

	@Override
	public void onActivityPostCreated(Activity a, Bundle state) {
		// Only a non-null bundle, which comes with a re-created activity, carries saved map state
		// to restore.
		if (a == activity && state != null) {
			restorer.restoreState(state);
		}
	}

	@Override
	public void onActivityResumed(Activity a) {
		if (a == activity) {
			resume.onResume();
		}
	}

	@Override
	public void onActivityPaused(Activity a) {
		if (a == activity) {
			pauser.pauseMap();
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity a, Bundle state) {
		if (a == activity) {
			saver.onSaveInstanceState(state);
		}
	}

	@Override
	public void onActivityDestroyed(Activity a) {
		if (a == activity) {
			destroyer.onDestroy();
			// Unregistering drops the application's reference to this object, and with it the
			// references to the activity and the view.
			activity.getApplication().unregisterActivityLifecycleCallbacks(this);
		}
	}

	/**
	 * Create, start and stop are not forwarded to the map.
	 */
	@Override
	public void onActivityCreated(Activity a, Bundle state) {
	}

	@Override
	public void onActivityStarted(Activity a) {
	}

	@Override
	public void onActivityStopped(Activity a) {
	}
}

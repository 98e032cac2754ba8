/*
 * Hides the activity's loading view: a one-second fade from fully opaque to transparent is started
 * on it, and the view is then set GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2966092.main;

public final class HideLoadingRunnable  implements Runnable{

	private main activity;
	
	public HideLoadingRunnable(main activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
		alpha.setDuration(1000);
		main.loadingView(activity).startAnimation(alpha);
		main.loadingView(activity).setVisibility(View.GONE);
	}

}

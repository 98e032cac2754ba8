/*
 * Puts a ChangePasswordLayout built with this activity into the generic screen's sliding
 * container. getHandler gives other classes this activity's Handler to post work back to it.
 */
package cn.ralrotra.client2966092;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import unnamed.ChangePasswordLayout;

/**
 * Change the password, confirmed with the old one.
 */
public class ChangePasswordActivity extends BaseActivity {
	/**
	 * Created while the activity is constructed, so it is bound to that thread's looper.
	 */
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slideLayout.addView(new ChangePasswordLayout(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}
}

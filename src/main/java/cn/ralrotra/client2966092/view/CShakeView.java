/*
 * Shows a centered shake prompt. While the view is attached to a window, its ShakeDetector is
 * running: it is started through ShakeViewStarter on attach and stopped on detach. onShake runs
 * the moduleUrl of the action given to setup, so setup must come before any shake.
 */
package cn.ralrotra.client2966092.view;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import unnamed.ActionItem;
import unnamed.ShakeDetector;
import unnamed.ShakeViewStarter;

/**
 * The shake screen (action 1004): while shown, a shake of the phone opens the page at the action's
 * moduleUrl.
 */
public final class CShakeView extends LinearLayout {
	private final BaseActivity activity;
	/**
	 * Created with the view; started on each attach and stopped on each detach.
	 */
	private final ShakeDetector detector;
	private ActionItem action;

	public CShakeView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		detector = new ShakeDetector(this);
		setGravity(Gravity.CENTER);
		setBackgroundColor(getResources().getColor(R.color.shake_bg));
		TextView prompt = new TextView(activity);
		prompt.setText(R.string.shake_prompt);
		addView(prompt);
	}

	public void setup(ActionItem action) {
		this.action = action;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A new starter is made for each attach.
		new ShakeViewStarter(this).startShake();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stopped before the view leaves the window, so the detector does not outlive the screen.
		detector.stop();
		super.onDetachedFromWindow();
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.detector;
	}

	public static void onShake(CShakeView view) {
		// Reads action, so it fails if setup has not run yet.
		view.activity.runAction(view.action.moduleUrl, null);
	}
}

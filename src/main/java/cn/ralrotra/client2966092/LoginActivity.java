package cn.ralrotra.client2966092;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import unnamed.LoginLayout;

/**
 * Log in with user name and password; finishes with RESULT_OK once the login is saved.
 */
public class LoginActivity extends BaseActivity {
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slideLayout.addView(new LoginLayout(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}

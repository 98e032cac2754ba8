package cn.ralrotra.client2966092;

import android.os.Bundle;
import android.view.ViewGroup;

import unnamed.UserInfoView;

/**
 * The saved account: its name, and log out (or, as a guest, log in or register).
 */
public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slideLayout.addView(new UserInfoView(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
}

package cn.ralrotra.client2966092;

import android.os.Bundle;

import unnamed.RegFormView;

/**
 * Register with name, password and the optional phone and e-mail; finishes with RESULT_OK once the
 * new login is saved.
 */
public class RegActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slideLayout.addView(new RegFormView(this, this), -1, -1);
	}
}

package cn.ralrotra.client2966092;

import android.os.Bundle;
import android.view.ViewGroup;

import unnamed.RegFormView;

/**
 * Register with name, password and the optional phone and e-mail; finishes with RESULT_OK once the
 * new login is saved.
 */
public class RegActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slideLayout.addView(new RegFormView(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
}

package cn.ralrotra.client2966092;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/**
 * The account menu: change the name or the password, switch account, account info.
 */
public class ManageAccountActivity extends BaseActivity {
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slideLayout.addView(new ManageAccountLayout(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
}

package cn.ralrotra.client2966092;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The option list ("More" on the home, options in the user center): settings, account, update,
 * share, about, shop logout and exit. With HideAccount the account row is left out and the
 * rows after it keep their own icons (altIcons).
 */
public class OptionListActivity extends Activity {
	public ListView listView;
	public boolean altIcons;
	public final Handler handler = new Handler();
	public boolean isFromUserInfo;
	private Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		altIcons = getIntent().getBooleanExtra("HideAccount", false);
		isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		setContentView(new OptionListLayout(this, this));
	}

	public static Dialog getProgressDialog(OptionListActivity activity) {
		if (activity.progressDialog == null) {
			activity.progressDialog = LoadingDialog.create(activity);
		}
		return activity.progressDialog;
	}

	/** The rows, in the order of their icons (icon_menu0..6); the account row is second. */
	public static void populateList(OptionListActivity activity) {
		ArrayList<OptionItem> items = new ArrayList<OptionItem>();
		items.add(new OptionItem(activity, activity.getString(R.string.option_settings), 2));
		if (!activity.altIcons) {
			items.add(new OptionItem(activity, activity.getString(R.string.option_account), 5));
		}
		items.add(new OptionItem(activity, activity.getString(R.string.option_update), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.option_share), 4));
		items.add(new OptionItem(activity, activity.getString(R.string.option_about), 1));
		items.add(new OptionItem(activity, activity.getString(R.string.option_logout), 7));
		items.add(new OptionItem(activity, activity.getString(R.string.option_exit), 6));
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}
}

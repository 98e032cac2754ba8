/*
 * Hands the tapped shop item's action to Navigator.open with the activity given at construction,
 * always passing null as the third argument.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Opens the tapped item of a shop list.
 */
public final class ShopItemClickListener implements View.OnClickListener {
	private Activity activity;
	private ActionItem action;

	public ShopItemClickListener(Activity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public final void onClick(View view) {
		Navigator.open(activity, action, null);
	}
}

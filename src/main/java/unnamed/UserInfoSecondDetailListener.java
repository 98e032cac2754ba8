/*
 * On click, gets the activity from the user info view and passes the order item's
 * secondEntry.detailAction to Navigator.open with null as the third argument. The entry is read at
 * click time, not when the listener is built.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopUserInfoView;

/**
 * Opens the second entry's detail action, the same target as UserInfoSecondEntryListener.
 */
public final class UserInfoSecondDetailListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private OrderItem info;

	public UserInfoSecondDetailListener(WeShopUserInfoView view, OrderItem info) {
		this.view = view;
		this.info = info;
	}

	@Override
	public final void onClick(View v)
	{
		Navigator.open(WeShopUserInfoView.getActivity(view),
				info.secondEntry.detailAction, null);
	}
}

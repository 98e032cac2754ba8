/*
 * On a tap, opens the action held by the info's first entry through Navigator on the user info
 * view's activity. The info is captured when the listener is built.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopUserInfoView;

public final class UserInfoFirstEntryListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
	private OrderItem info;

	public UserInfoFirstEntryListener(WeShopUserInfoView view, OrderItem info) {
		this.view = view;
		this.info = info;
	}

	@Override
	public final void onClick(View v)
	{
		Navigator.open(WeShopUserInfoView.getActivity(view),
				info.firstEntry.action, null);
	}
}

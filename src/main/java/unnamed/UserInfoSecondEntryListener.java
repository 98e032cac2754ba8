/*
 * On a tap, opens the detail action of the info's second entry through Navigator on the user info
 * view's activity. The info is captured when the listener is built.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopUserInfoView;

public final class UserInfoSecondEntryListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
	private OrderItem info;

	public UserInfoSecondEntryListener(WeShopUserInfoView view, OrderItem info) {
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

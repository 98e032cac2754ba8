package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopUserInfoView;

/**
 * Opens the action of the order item's third entry in the user info activity.
 */
public final class UserInfoHOpenListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
	private OrderItem info;

	public UserInfoHOpenListener(WeShopUserInfoView wsuiv, OrderItem oi) {
		view = wsuiv;
		info = oi;
	}

	@Override
	public final void onClick(View v)
	{
		Navigator.open(WeShopUserInfoView.getActivity(view),
				info.thirdEntry.action, null);
	}
}

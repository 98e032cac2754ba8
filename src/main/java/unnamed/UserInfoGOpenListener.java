package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopUserInfoView;

/**
 * Opens the detail action of the order item's second entry in the user info activity.
 */
public final class UserInfoGOpenListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
	private OrderItem info;

	public UserInfoGOpenListener(WeShopUserInfoView wsuiv, OrderItem oi) {
		view = wsuiv;
		info = oi;
	}

	@Override
	public final void onClick(View v)
	{
		Navigator.open(WeShopUserInfoView.getActivity(view),
				info.secondEntry.detailAction, null);
	}
}

package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopUserInfoView;

public final class UserInfoActionListener implements View.OnClickListener
{
	private WeShopUserInfoView view;

	public UserInfoActionListener(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 262;
		// Opens action 262 with no param, for result from the activity (mode 1).
		Navigator.open(WeShopUserInfoView.getActivity(view), actionItem, null);
	}
}

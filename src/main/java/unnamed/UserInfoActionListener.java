package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopUserInfoView;

public final class UserInfoActionListener implements View.OnClickListener
{
	private WeShopUserInfoView view;

	public UserInfoActionListener(WeShopUserInfoView wsuiv) {
		view = wsuiv;
	}

	@Override
	public final void onClick(View arg0)
	{
		ActionItem ai = new ActionItem();
		ai.actionType = 262;
		// Opens action 262 with no param in mode 1, with the remaining arguments null.
		new OpenFriendDynamicTask(WeShopUserInfoView.getActivity(view), ai, 1, null, null, null).execute();
	}
}

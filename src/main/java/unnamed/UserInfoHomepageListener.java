package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopUserInfoView;

public final class UserInfoHomepageListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
	private OrderItem info;

	public UserInfoHomepageListener(WeShopUserInfoView wsuiv, OrderItem oi) {
		view = wsuiv;
		info = oi;
	}

	@Override
	public final void onClick(View v)
	{
		ActionItem ai = new ActionItem();
		ai.actionType = 200009;
		// The action param carries only the user's uid, as "&hpUid=" followed by the uid.
		ai.actionParam = "&hpUid="+info.user.uid;
		Navigator.open(
				WeShopUserInfoView.getActivity(view),
				ai, null);
	}
}

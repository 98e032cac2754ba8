package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopUserInfoView;

public final class UserInfoFilterListener6 implements View.OnClickListener
{
	private WeShopUserInfoView view;

	public UserInfoFilterListener6(WeShopUserInfoView wsuiv) {
		view = wsuiv;
	}

	@Override
	public final void onClick(View v)
	{
		ActionItem ai = new ActionItem();
		ai.actionType = 232;

		// Records 232 as current action, then loads the list with FilterType=6. Only the
		// FilterType value differs between the filter listeners.
		WeShopUserInfoView.setCurrentAction(view, 232);
		ai.actionParam = "FilterType=6";
		new ListLoadTask(WeShopUserInfoView.getActivity(view), ai, 1, null, null, null).execute();
	}
}

/*
 * On a tap, records 232 as the user info view's current action. It then executes a ListLoadTask on
 * the view's activity for a new action of type 232, with arguments 1, null, null and null.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopUserInfoView;

public final class UserInfoFilterListener5 implements View.OnClickListener
{
	private WeShopUserInfoView view;

	public UserInfoFilterListener5(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 232;

		WeShopUserInfoView.setCurrentAction(view, 232);
		// This value is the only thing that differs between this listener and its sibling filter
		// listeners.
		actionItem.actionParam = "FilterType=5";
		new ListLoadTask(WeShopUserInfoView.getActivity(view), actionItem, 1, null, null, null).execute();
	}
}

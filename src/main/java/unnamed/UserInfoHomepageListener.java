/*
 * On a tap, opens a new action of type 200009 through Navigator, pointing at the info's user.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopUserInfoView;

public final class UserInfoHomepageListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
	private OrderItem info;

	public UserInfoHomepageListener(WeShopUserInfoView view, OrderItem info) {
		this.view = view;
		this.info = info;
	}

	@Override
	public final void onClick(View v)
	{
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200009;
		// The param starts with an ampersand: a uid of 42 gives &hpUid=42.
		actionItem.actionParam = "&hpUid="+info.user.uid;
		Navigator.open(
				WeShopUserInfoView.getActivity(view),
				actionItem, null);
	}
}

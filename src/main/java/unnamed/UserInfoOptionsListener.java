/*
 * On a tap, opens OptionListActivity for result with request code 60234. The intent marks the
 * activity as extended and as started from the user info view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2966092.OptionListActivity;
import cn.ralrotra.client2966092.view.WeShopUserInfoView;

public final class UserInfoOptionsListener implements View.OnClickListener
{
	private WeShopUserInfoView view;

	public UserInfoOptionsListener(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(WeShopUserInfoView.getActivity(view), OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("isFromUserInfo", true);
		// HideAccount is sent as true for flag 1 and false for flag 0, and left out for any other
		// value. The flag must not be null here.
		if(WeShopUserInfoView.getHideAccountFlag(view).equals("1")) {
			intent.putExtra("HideAccount", true);
		}else if(WeShopUserInfoView.getHideAccountFlag(view).equals("0")) {
			intent.putExtra("HideAccount", false);
		}
		WeShopUserInfoView.getActivity(view).startActivityForResult(intent, 60234);
	}
}

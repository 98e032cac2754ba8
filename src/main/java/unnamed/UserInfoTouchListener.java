/*
 * Drives pull-to-refresh on the user info page from raw touch events. During a move with a
 * negative pull offset, the header's top margin follows half the offset, and a hint shows once the
 * offset passes -100. On release, a pull beyond -100 triggers refresh; otherwise the hint is
 * hidden. Release or an outside touch then starts a UserInfoSlideTask to slide the header back.
 * Returning false leaves every event for other handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2966092.view.WeShopUserInfoView;

public final class UserInfoTouchListener implements View.OnTouchListener
{
	private WeShopUserInfoView view;

	public UserInfoTouchListener(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		if(event.getAction() == MotionEvent.ACTION_UP)
		{
			if(WeShopUserInfoView.getPullState(view).offset < -100)
				WeShopUserInfoView.refresh(view);
			else
				WeShopUserInfoView.getRefreshHint(view).setVisibility(View.GONE);
		}

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) WeShopUserInfoView.getHeaderView(view).getLayoutParams();
		if(WeShopUserInfoView.getPullState(view).offset < 0 && 
				event.getAction() == MotionEvent.ACTION_MOVE)
		{
			if(WeShopUserInfoView.getPullState(view).offset < -100)
				WeShopUserInfoView.getRefreshHint(view).setVisibility(View.VISIBLE);
			// With 150 dp at 300 px and an offset of -200, the margin becomes -(300 - 100) = -200,
			// so the header shows 100 px more than at -300.
			lp.setMargins(0,
					-(DensityUtil.dpToPx(WeShopUserInfoView.getActivity(view), 150f)
							+WeShopUserInfoView.getPullState(view).offset/2),
					0, 0);
			WeShopUserInfoView.getHeaderView(view).setLayoutParams(lp);
		}
		else if(event.getAction() == MotionEvent.ACTION_UP ||
				event.getAction() == MotionEvent.ACTION_OUTSIDE)
		{
			// How far the header sits below a -150 dp margin: a margin of -200 with 150 dp at 300
			// px gives 100, slid back in steps of -10.
			int offset = DensityUtil.dpToPx(WeShopUserInfoView.getActivity(view), 150f)
					+ ((LinearLayout.LayoutParams) WeShopUserInfoView.getHeaderView(view).getLayoutParams()).topMargin;
			new UserInfoSlideTask(view).execute(new Integer[]{offset, -10});
		}

		return false;
	}
}

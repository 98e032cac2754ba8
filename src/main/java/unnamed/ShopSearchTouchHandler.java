/*
 * TouchCallback that hides the activity popup on each touch. When the search box text is empty
 * after trimming, it shrinks the box to wrap its content, makes it unfocusable, marks editing as
 * over and hides the keyboard using the box's window token. Unlike the View touch listeners, it
 * does not collapse the filter view and it has no return value.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.view.WeShopShopHomeView;

public final class ShopSearchTouchHandler implements TouchCallback {
	private WeShopShopHomeView homeView;

	public ShopSearchTouchHandler(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}

	@Override
	public final void onTouch(MotionEvent event) {
		WeShopShopHomeView.getActivity(homeView).hidePopup();
		if ("".equals(WeShopShopHomeView.getSearchEdit(homeView).getText().toString()
				.trim())) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView
					.getSearchEdit(homeView).getLayoutParams();
			// This only runs for empty or whitespace-only text.
			layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;

			WeShopShopHomeView.getSearchEdit(homeView).setLayoutParams(layoutParams);

			WeShopShopHomeView.getSearchEdit(homeView).setFocusable(false);
			WeShopShopHomeView.setEditing(homeView, false);
			((InputMethodManager) WeShopShopHomeView.getActivity(homeView)
					.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					WeShopShopHomeView.getSearchEdit(homeView)
							.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}

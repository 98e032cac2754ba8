package unnamed;

import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.view.WeShopShopHomeView;

/**
 * Touch callback that closes popups and collapses an empty search box. Unlike the touch listeners,
 * it leaves the filter view open.
 */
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
			// -2 is WRAP_CONTENT; this only runs for empty or whitespace-only text.
			layoutParams.width = -2;

			WeShopShopHomeView.getSearchEdit(homeView).setLayoutParams(layoutParams);

			WeShopShopHomeView.getSearchEdit(homeView).setFocusable(false);
			WeShopShopHomeView.setEditing(homeView, false);
			((InputMethodManager) WeShopShopHomeView.getActivity(homeView)
					.getSystemService("input_method")).hideSoftInputFromWindow(
					WeShopShopHomeView.getSearchEdit(homeView)
							.getWindowToken(), 2);
		}
	}
}

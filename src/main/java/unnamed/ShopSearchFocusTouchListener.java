/*
 * Touch listener that hides the popup and collapses the filter view on every touch. If the search
 * box is blank, it also shrinks the box, makes it unfocusable, marks editing as over and hides the
 * keyboard. Returning false lets the touched view handle the event as well.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.view.WeShopShopHomeView;

public final class ShopSearchFocusTouchListener implements
		View.OnTouchListener {
	private WeShopShopHomeView homeView;

	public ShopSearchFocusTouchListener(
			WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}

	@Override
	public final boolean onTouch(View view,
			MotionEvent event) {
		WeShopShopHomeView.getActivity(homeView).hidePopup();
		WeShopShopHomeView.getFilterView(homeView).collapse();
		// Whitespace-only text counts as empty. The width goes back to WRAP_CONTENT and the
		// keyboard hides.
		if ("".equals(WeShopShopHomeView.getSearchEdit(homeView).getText().toString()
				.trim())) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView
					.getSearchEdit(homeView).getLayoutParams();
			layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;

			WeShopShopHomeView.getSearchEdit(homeView).setLayoutParams(layoutParams);

			WeShopShopHomeView.getSearchEdit(homeView).setFocusable(false);
			// If the text is not blank, the box keeps its width and focusability and the keyboard
			// stays up.
			WeShopShopHomeView.setEditing(homeView, false);
			((InputMethodManager) WeShopShopHomeView.getActivity(homeView)
					.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					WeShopShopHomeView.getSearchEdit(homeView)
							.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		return false;
	}
}

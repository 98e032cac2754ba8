package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.view.WeShopShopHomeView;

/**
 * View touch listener that hides the popup and collapses the filter view on every touch. When the
 * search box is blank, it shrinks the box, removes its focusability, ends editing and hides the
 * keyboard. It returns false, so the touched view still handles the event.
 */
public final class ShopSearchTouchListener implements View.OnTouchListener {
	private WeShopShopHomeView homeView;

	public ShopSearchTouchListener(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}

	@Override
	public final boolean onTouch(View view,
			MotionEvent event) {
		WeShopShopHomeView.getActivity(homeView).hidePopup();
		WeShopShopHomeView.getFilterView(homeView).collapse();
		// an empty search box shrinks back and the keyboard is hidden
		if ("".equals(WeShopShopHomeView.getSearchEdit(homeView).getText().toString()
				.trim())) {
			// trim makes whitespace-only text count as empty.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView
					.getSearchEdit(homeView).getLayoutParams();
			// WRAP_CONTENT lets the box size itself to its blank text.
			layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;

			WeShopShopHomeView.getSearchEdit(homeView).setLayoutParams(layoutParams);

			WeShopShopHomeView.getSearchEdit(homeView).setFocusable(false);
			WeShopShopHomeView.setEditing(homeView, false);
			((InputMethodManager) WeShopShopHomeView.getActivity(homeView)
					.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					WeShopShopHomeView.getSearchEdit(homeView)
							.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		return false;
	}
}

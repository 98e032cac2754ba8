/*
 * Runs a shop search when the keyboard's search action fires in the search box. It marks the
 * search as new, ends editing, hides the keyboard and resets the start position to 0. It copies
 * the box text into the home view's keywords and calls search with the category id and an empty
 * tag. It then clears the keywords, empties and shrinks the box, and makes it unfocusable. It
 * returns false every time, so the event is never reported as consumed.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.view.WeShopShopHomeView;

public final class SearchEditorActionListener implements
		TextView.OnEditorActionListener {
	private WeShopShopHomeView homeView;

	public SearchEditorActionListener(
			WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId,
			KeyEvent event) {
		// Any other editor action is ignored.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			WeShopShopHomeView.setNewSearch(homeView, true);
			WeShopShopHomeView.setEditing(homeView, false);
			((InputMethodManager) WeShopShopHomeView.getActivity(homeView)
					.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					WeShopShopHomeView.getActivity(homeView).getCurrentFocus()
							.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			WeShopShopHomeView.setStartPosition(homeView, 0);
			if (!WeShopShopHomeView.getSearchEdit(homeView).getText().equals(""))
				WeShopShopHomeView.setKeywords(homeView, WeShopShopHomeView
						.getSearchEdit(homeView).getText().toString());
			else {
				WeShopShopHomeView.setKeywords(homeView, "");
			}
			homeView.search(WeShopShopHomeView.getCategoryId(homeView), "",
					WeShopShopHomeView.getKeywords(homeView));
			// search receives the keywords as an argument, so clearing the field afterwards does
			// not change the query already passed.
			WeShopShopHomeView.setKeywords(homeView, "");
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView
					.getSearchEdit(homeView).getLayoutParams();
			// The box shrinks back once its text is cleared.
			layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;

			WeShopShopHomeView.getSearchEdit(homeView).setText("");

			WeShopShopHomeView.getSearchEdit(homeView).setLayoutParams(layoutParams);

			// The box stays unfocusable until other code makes it focusable again.
			WeShopShopHomeView.getSearchEdit(homeView).setFocusable(false);
		}
		return false;
	}
}

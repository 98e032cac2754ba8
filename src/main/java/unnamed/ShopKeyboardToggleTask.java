package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client2966092.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * Timer task that toggles the soft keyboard from the Timer's thread; hide flag 2 is
 * HIDE_NOT_ALWAYS.
 */
public final class ShopKeyboardToggleTask extends TimerTask {
	private WeShopShopHomeView homeView;

	public ShopKeyboardToggleTask(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}

	@Override
	public final void run() {
		((InputMethodManager) WeShopShopHomeView.getActivity(homeView)
				.getSystemService("input_method")).toggleSoftInput(0, 2);
	}
}

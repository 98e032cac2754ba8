/*
 * Asks the input method manager of the home view's activity to toggle the soft keyboard.
 * toggleSoftInput flips the keyboard's current state, so it shows the keyboard only if the
 * keyboard is hidden when the timer fires.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client2966092.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * Timer task that toggles the soft keyboard from the Timer's thread.
 */
public final class ShopKeyboardShowTask extends TimerTask {
	private WeShopShopHomeView homeView;

	public ShopKeyboardShowTask(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}

	@Override
	public final void run() {
		((InputMethodManager) WeShopShopHomeView.getActivity(homeView)
				.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}

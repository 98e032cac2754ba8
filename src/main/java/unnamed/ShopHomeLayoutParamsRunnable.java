/*
 * When run, applies the stored layout params to the home view's search box. This lets a resize be
 * handed to a handler or view queue and carried out later.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.view.WeShopShopHomeView;

public final class ShopHomeLayoutParamsRunnable implements Runnable {
	private WeShopShopHomeView homeView;
	private RelativeLayout.LayoutParams layoutParams;

	public ShopHomeLayoutParamsRunnable(
			WeShopShopHomeView homeView,
			RelativeLayout.LayoutParams layoutParams) {
		this.homeView = homeView;
		this.layoutParams = layoutParams;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.getSearchEdit(homeView).setLayoutParams(layoutParams);
	}
}

package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import java.util.Timer;

import cn.ralrotra.client2966092.view.WeShopShopHomeView;

/**
 * A tap on the folded search box widens it to the whole header, focuses it and brings up the
 * keyboard.
 */
public final class ShopSearchBoxClickListener implements View.OnClickListener {
	private WeShopShopHomeView homeView;

	public ShopSearchBoxClickListener(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}

	@Override
	public final void onClick(View view) {
		if (WeShopShopHomeView.isEditing(homeView)) {
			return;
		}
		WeShopShopHomeView.setEditing(homeView, true);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
		params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		WeShopShopHomeView.getUiHandler(homeView).post(new ShopHomeLayoutParamsRunnable(homeView, params));
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		new Timer().schedule(new ShopKeyboardShowTask(homeView), 200);
	}
}

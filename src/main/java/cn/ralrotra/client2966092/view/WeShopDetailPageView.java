package cn.ralrotra.client2966092.view;

import android.content.Context;

/**
 * The shop's item detail page as the item detail task shows it: the commodity detail page.
 */
public final class WeShopDetailPageView extends CommodityDetailPageView {

	public WeShopDetailPageView(Context context) {
		super(context);
	}
}

package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client2966092.view.CommodityDetailPageView;

/**
 * The item shown on a detail page, with the page and its context, as the page's buttons need them.
 */
public final class CommodityDetailBinder {
	final CommodityDetailPageView pageView;
	final Context context;
	final WeShopItemInfo detail;

	public CommodityDetailBinder(CommodityDetailPageView pageView, Context context, WeShopItemInfo detail) {
		this.pageView = pageView;
		this.context = context;
		this.detail = detail;
	}

	public View.OnClickListener buyListener() {
		return new CommodityBuyClickListener(this);
	}

	public View.OnClickListener openListener() {
		return new CommodityOpenClickListener(this);
	}

	public View.OnClickListener shareListener() {
		return new CommodityShareClickListener(this);
	}
}

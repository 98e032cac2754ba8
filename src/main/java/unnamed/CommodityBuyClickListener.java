/*
 * Opens the buy action of the binder's page through Navigator, asking the page for that action at
 * each click instead of holding it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.CommodityDetailPageView;

/**
 * 立即购买点击
 * 
 */
final class CommodityBuyClickListener implements View.OnClickListener {

	private CommodityDetailBinder item;

	CommodityBuyClickListener(CommodityDetailBinder item) {
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionItem action = CommodityDetailPageView.getBuyAction(item.pageView);// 购买按钮对应的行为
		Navigator.open(item.context, action, null);// 打开
	}
}

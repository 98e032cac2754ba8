/*
 * Opens the commodity action of the binder's page through Navigator, asking the page for the
 * action at each click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.CommodityDetailPageView;

/**
 * 打开商品点击
 * 
 */
final class CommodityOpenClickListener implements View.OnClickListener {

	private CommodityDetailBinder item;

	CommodityOpenClickListener(CommodityDetailBinder item) {
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionItem action = CommodityDetailPageView.getCommodityAction(item.pageView);
		Navigator.open(item.context, action, null);
	}
}

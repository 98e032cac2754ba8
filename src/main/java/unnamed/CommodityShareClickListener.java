/*
 * Starts the share screen for the commodity shown, passing the page's action item, the commodity
 * title and one image URL as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2966092.ShareActivity;
import cn.ralrotra.client2966092.view.CommodityDetailPageView;

/**
 * 分享图标点击
 * 
 */
final class CommodityShareClickListener implements View.OnClickListener {

	private CommodityDetailBinder item;

	CommodityShareClickListener(CommodityDetailBinder item) {
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(CommodityDetailPageView.getPageContext(item.pageView), ShareActivity.class);// 跳转至ShareActivity
		intent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(item.pageView));
		intent.putExtra("Title", item.detail.commodity.title);
		// Only the first image URL is sent, and an empty array gives an empty string instead of an
		// index error.
		intent.putExtra("ImageURL", item.detail.commodity.imageUrls.length > 0 ? item.detail.commodity.imageUrls[0]
				: "");
		CommodityDetailPageView.getPageContext(item.pageView).startActivity(intent);
	}
}

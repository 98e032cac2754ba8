package unnamed;

import cn.ralrotra.client2966092.view.CommodityDetailPageView;

/**
 * Loads the item of a detail page on a worker thread and hands the answer to the page.
 */
public final class CommodityLoadRunnable implements Runnable {
	private CommodityDetailPageView pageView;

	public CommodityLoadRunnable(CommodityDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void run() {
		WeShopItemInfo info = null;
		try {
			info = ApiClient.getItemDetails(CommodityDetailPageView.getPageContext(pageView),
					Long.parseLong(CommodityDetailPageView.getActionItem(pageView).sourceId));
		} catch (Exception e) {
			e.printStackTrace();
		}
		pageView.post(new CommodityLoadedRunnable(pageView, info));
	}
}

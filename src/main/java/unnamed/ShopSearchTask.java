/*
 * Fetches one page of shop search results on a background thread and hands the outcome to the UI
 * thread. run builds the WsSearchItems URL from the shop query, category id, tag, URL-encoded
 * keywords, current page and a page size of 20, then parses the reply into ShopItemsResult. On
 * success it appends the items to the home view's full list, rebuilds the rows, stores the paging
 * and sets the last-page flag. It then posts ShopSearchSuccessRunnable, ShopSearchFailRunnable or
 * ShopSearchErrorRunnable to the UI handler, and each of them reads homeView back.
 */
package unnamed;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class ShopSearchTask implements Runnable {
	/**
	 * Package-visible so that the posted runnables can reach the home view.
	 */
	final WeShopShopHomeView homeView;
	private String keywords;
	private long categoryId;
	private String tag;

	public ShopSearchTask(WeShopShopHomeView homeView,
			long categoryId, String tag, String keywords) {
		this.homeView = homeView;
		this.categoryId = categoryId;
		this.tag = tag;
		this.keywords = keywords;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopShopHomeView.getActivity(this.homeView);
			String shopQuery = WeShopShopHomeView.getShopInfo(this.homeView).shopQuery;
			// The page sent is whatever the home view holds, and run updates that value from each
			// successful reply.
			int page = WeShopShopHomeView.getCurrentPage(this.homeView);
			String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/shop/WsSearchItems."
					+ UrlBuilder.pageExtension + "?" + shopQuery + "&cid=" + this.categoryId
					+ "&tag=" + this.tag + "&keywords="
					+ URLEncoder.encode(this.keywords) + "&CurrentPage=" + page
					+ "&PageSize=" + 20 + UrlBuilder.getCommonParams(activity);
			ShopItemsResult itemsResult = new ShopItemsResult(
					HttpClient.request(activity, url, 0, true, false));
			if (itemsResult.status.success) {
				// Items are appended before the rows are built, so a full rebuild includes this
				// page.
				WeShopShopHomeView.getAllItems(this.homeView).addAll(
						itemsResult.items);
				// rebuild the rows from all loaded items or only from the new page
				if (WeShopShopHomeView.isRebuildAll(this.homeView)) {
					WeShopShopHomeView.setRows(
							this.homeView,
							WeShopShopHomeView.buildRows(this.homeView,
									WeShopShopHomeView.getAllItems(this.homeView)));
					WeShopShopHomeView.setRebuildAll(this.homeView, false);
				} else {
					WeShopShopHomeView.setRows(this.homeView,
							WeShopShopHomeView.buildRows(this.homeView,
									itemsResult.items));
				}
				WeShopShopHomeView.setCurrentPage(this.homeView,
						itemsResult.paging.currentPage);
				WeShopShopHomeView.setPageCount(this.homeView,
						itemsResult.paging.pageCount);
				// For example, currentPage 3 with pageCount 3 sets lastPage to true, and 2 with 3
				// leaves it false.
				if (WeShopShopHomeView.getCurrentPage(this.homeView) == WeShopShopHomeView
						.getPageCount(this.homeView)) {
					WeShopShopHomeView.getItemListView(this.homeView).lastPage = true;
				} else {
					WeShopShopHomeView.getItemListView(this.homeView).lastPage = false;
				}
				WeShopShopHomeView.setRebuildAll(this.homeView, false);
				WeShopShopHomeView.getUiHandler(this.homeView).post(
						new ShopSearchSuccessRunnable(this));
			} else {
				WeShopShopHomeView.getUiHandler(this.homeView).post(
						new ShopSearchFailRunnable(this, itemsResult));
			}
		} catch (Exception e) {
			// Any exception, including a failed request or parse, leads here, and the error
			// runnable only dismisses the dialog.
			WeShopShopHomeView.getUiHandler(this.homeView).post(
					new ShopSearchErrorRunnable(this));
			e.printStackTrace();
		}
	}
}

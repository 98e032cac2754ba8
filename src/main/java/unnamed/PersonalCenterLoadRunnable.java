/*
 * Fetches one page of grid items for the personal center and hands the outcome to the view's
 * handler. It requests the view's current grid page with a page size of 20. On success it stores
 * the returned page and page count on the view and posts a page task. On failure it posts an error
 * task.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadRunnable implements Runnable {
	final WeShopPersonalCenterView view;

	public PersonalCenterLoadRunnable(WeShopPersonalCenterView view) {
		this.view = view;
	}

	public final void run() {
		try {
			// For this request, the action item's parameters get kid=2 appended.
			String param = WeShopPersonalCenterView.getActionItem(view).actionParam + "&kid=2";
			ListResult result = ApiClient.getHomePage(WeShopPersonalCenterView.getActivity(view), param,
					WeShopPersonalCenterView.getGridPage(view), 20);
			// Paging and allLoaded are set on this thread before the post. A non-success status
			// only closes the progress dialog.
			if (result.status.success) {
				WeShopPersonalCenterView.setGridPage(view, result.paging.currentPage);
				WeShopPersonalCenterView.setGridPageCount(view, result.paging.pageCount);
				// allLoaded is true only when the current page equals the page count. For example,
				// page 3 of 3 sets it, while page 2 of 3 clears it.
				if (WeShopPersonalCenterView.getGridPage(view) == WeShopPersonalCenterView.getGridPageCount(view)) {
					WeShopPersonalCenterView.getListView(view).allLoaded = true;
				} else {
					WeShopPersonalCenterView.getListView(view).allLoaded = false;
				}
				WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterPageRunnable(this, result));
			} else {
				WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterErrorRunnable(this));
			}
		} catch (Exception e) {
			WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterErrorRunnable(this));
			e.printStackTrace();
		}
	}
}

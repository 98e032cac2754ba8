/*
 * Applies a loaded page of list results to the personal-center view. It stores the paging values,
 * sets the list's allLoaded flag and dismisses the progress dialog. Pages above 1 are appended to
 * the stored items; page 1 replaces them. After either, the display list is rebuilt through
 * buildDisplayList and the adapter is notified, and the list and empty views are then swapped by
 * item count.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

final class ListRefreshTask implements Runnable {
	private PersonalCenterRefreshRunnable	holder;
	private ListResult						response;

	ListRefreshTask(PersonalCenterRefreshRunnable holder, ListResult response) {
		this.holder = holder;
		this.response = response;
	}

	@Override
	public final void run() {
		// Paging is stored first because the checks below read the page back from the view.
		WeShopPersonalCenterView.setListPage(holder.view, response.paging.currentPage);
		WeShopPersonalCenterView.setListPageCount(holder.view, response.paging.pageCount);
		// The list stops asking for more once the current page equals the page count. For example,
		// page 3 of 3 sets allLoaded.
		if (WeShopPersonalCenterView.getListPage(holder.view) == WeShopPersonalCenterView
				.getListPageCount(holder.view)) {
			WeShopPersonalCenterView.getListView(holder.view).allLoaded = true;
		} else {
			WeShopPersonalCenterView.getListView(holder.view).allLoaded = false;
		}
		WeShopPersonalCenterView.getProgressDialog(holder.view).dismiss();
		WeShopPersonalCenterView.setListResult(holder.view, response);
		// A later page appends to the accumulated items and rebuilds the whole display list. For
		// example, 20 stored items plus a page of 20 become 40 before the rebuild.
		if (WeShopPersonalCenterView.getListPage(holder.view) > 1) {
			WeShopPersonalCenterView.getListItems(holder.view).addAll(response.items);
			WeShopPersonalCenterView.setDisplayList(holder.view,
					WeShopPersonalCenterView.buildDisplayList(holder.view,
							WeShopPersonalCenterView.getListItems(holder.view)));
			WeShopPersonalCenterView.getListAdapter(holder.view).items = WeShopPersonalCenterView
					.getDisplayList(holder.view);
			WeShopPersonalCenterView.getListAdapter(holder.view).notifyDataSetChanged();
		} else {
			// On page 1 the adapter is updated only while a refresh is pending and an adapter
			// exists, and doing so clears the refreshing flag. Otherwise the new items are stored
			// but the adapter keeps its current list.
			WeShopPersonalCenterView.setListItems(holder.view, response.items);
			if (WeShopPersonalCenterView.isRefreshing(holder.view)
					&& WeShopPersonalCenterView.getListAdapter(holder.view) != null) {
				WeShopPersonalCenterView.setRefreshing(holder.view, false);
				WeShopPersonalCenterView.setDisplayList(holder.view, WeShopPersonalCenterView
						.buildDisplayList(holder.view, response.items));
				WeShopPersonalCenterView.getListAdapter(holder.view).items = WeShopPersonalCenterView
						.getDisplayList(holder.view);
				WeShopPersonalCenterView.getListAdapter(holder.view).notifyDataSetChanged();
			}
		}
		// The check reads the stored items, so a first page with no items shows the empty view.
		if (WeShopPersonalCenterView.getListItems(holder.view).size() > 0) {
			WeShopPersonalCenterView.getListView(holder.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(holder.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getEmptyView(holder.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(holder.view).setVisibility(View.GONE);
		}
	}
}

/*
 * Applies one loaded list page to the personal center view. It records the page and page count,
 * sets allLoaded when the last page is reached, closes the dialog and stores the result. Later
 * pages append to the list items. Page 1 replaces them and either builds a new OrderItemAdapter
 * or, during a refresh with an adapter present, gives that adapter the new items and ends the
 * refresh.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

final class PersonalCenterUpdateRunnable implements Runnable {
	private PersonalCenterListLoader holder;
	private ListResult data;

	PersonalCenterUpdateRunnable(PersonalCenterListLoader holder, ListResult data) {
		this.holder = holder;
		this.data = data;
	}

	public final void run() {
		WeShopPersonalCenterView.setListPage(holder.view, data.paging.currentPage);
		WeShopPersonalCenterView.setListPageCount(holder.view, data.paging.pageCount);

		// Page 3 of 3 sets allLoaded, while page 2 of 3 clears it.
		if (WeShopPersonalCenterView.getListPage(holder.view) == WeShopPersonalCenterView.getListPageCount(holder.view))
			WeShopPersonalCenterView.getListView(holder.view).allLoaded = true;
		else
			WeShopPersonalCenterView.getListView(holder.view).allLoaded = false;

		WeShopPersonalCenterView.getProgressDialog(holder.view).dismiss();
		WeShopPersonalCenterView.setListResult(holder.view, data);

		if (WeShopPersonalCenterView.getListPage(holder.view) > 1) {
			WeShopPersonalCenterView.getListItems(holder.view).addAll(data.items);

			// After page 1, the adapter holds the same list object that is being appended to, so
			// notifying it is enough.
			WeShopPersonalCenterView.getListAdapter(holder.view).notifyDataSetChanged();
		} else {
			// Page 1 replaces the list object itself, so the adapter must be handed the new list.
			// The refresh branch does this by assigning items.
			WeShopPersonalCenterView.setListItems(holder.view, data.items);

			if (!WeShopPersonalCenterView.isRefreshing(holder.view) || WeShopPersonalCenterView.getListAdapter(holder.view) == null) {
				WeShopPersonalCenterView.setListAdapter(holder.view, new OrderItemAdapter(holder.view, WeShopPersonalCenterView.getActivity(holder.view), WeShopPersonalCenterView.getListItems(holder.view)));
				WeShopPersonalCenterView.getListView(holder.view).setAdapter(WeShopPersonalCenterView.getListAdapter(holder.view));
			} else {
				WeShopPersonalCenterView.getListAdapter(holder.view).items = data.items;
				WeShopPersonalCenterView.getListAdapter(holder.view).notifyDataSetChanged();
				WeShopPersonalCenterView.setRefreshing(holder.view, false);
			}
		}

		// Exactly one of the list and the empty view shows.
		if (WeShopPersonalCenterView.getListItems(holder.view).size() > 0) {
			WeShopPersonalCenterView.getListView(holder.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(holder.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getListView(holder.view).setVisibility(View.GONE);
			WeShopPersonalCenterView.getEmptyView(holder.view).setVisibility(View.VISIBLE);
		}
	}
}

package unnamed;

import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

/**
 * Refetches the current page of 20 with the action parameters unchanged and posts it as a refresh.
 * A failure status or an exception only posts a task that closes the dialog.
 */
public final class PersonalCenterRefreshRunnable implements Runnable {
	final WeShopPersonalCenterView view;

	public PersonalCenterRefreshRunnable(WeShopPersonalCenterView view) {
		this.view = view;
	}

	public final void run() {
		try {
			ListResult result = ApiClient.getHomePage(WeShopPersonalCenterView.getActivity(view), WeShopPersonalCenterView.getActionItem(view).actionParam,
					WeShopPersonalCenterView.getListPage(view), 20);
			if (result.status.success) {
				WeShopPersonalCenterView.getHandler(view).post(new ListRefreshTask(this, result));
			} else {
				WeShopPersonalCenterView.getHandler(view).post(new DismissDialogTask(this));
			}
		} catch (Exception e) {
			WeShopPersonalCenterView.getHandler(view).post(new DismissDialogTask(this));
			e.printStackTrace();
		}
	}
}

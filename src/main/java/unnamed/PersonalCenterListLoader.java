package unnamed;

import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

/**
 * Fetches the home page's posts at the view's page, 20 to a page, and posts them to the view; a
 * failure status or an exception only closes the dialog.
 */
public final class PersonalCenterListLoader implements Runnable {
	final WeShopPersonalCenterView view;

	public PersonalCenterListLoader(WeShopPersonalCenterView view) {
		this.view = view;
	}

	/** Shows a page of posts that is already loaded, as a load of it would. */
	public static void show(WeShopPersonalCenterView view, ListResult result) {
		WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterUpdateRunnable(new PersonalCenterListLoader(view), result));
	}

	public final void run() {
		try {
			ListResult result = ApiClient.getHomePage(WeShopPersonalCenterView.getActivity(view), WeShopPersonalCenterView.getActionItem(view).actionParam,
					WeShopPersonalCenterView.getListPage(view), 20);
			if (result.status.success) {
				WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterUpdateRunnable(this, result));
			} else {
				WeShopPersonalCenterView.getHandler(view).post(new DismissProgressRunnable(this));
			}
		} catch (Exception e) {
			WeShopPersonalCenterView.getHandler(view).post(new DismissProgressRunnable(this));
			e.printStackTrace();
		}
	}
}

/*
 * Fetches page 1 with 20 items for the profile's user. On success it stores the returned follow
 * state and posts a LoadCompleteUpdater to the view's handler; a failed status or an exception
 * leaves the view unchanged apart from a printed stack trace.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

final class LoadListTask implements Runnable {
	final PersonalCenterResultListener parent;
	
	LoadListTask(PersonalCenterResultListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			ListResult response = ApiClient.loadPersonalCenter(WeShopPersonalCenterView.getActivity(parent.view),
					WeShopPersonalCenterView.getProfile(parent.view).userId, 1, 20);
			// The follow state is stored on this thread, while the text update is posted so that
			// it runs through the handler.
			if (response.status.success) {
				WeShopPersonalCenterView.setFollowState(parent.view, response.followState);
				WeShopPersonalCenterView.getHandler(parent.view)
						.post(new LoadCompleteUpdater(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Sends the unfollow request for the user in the view's follow state. On success it posts an
 * UnfollowResultUpdater to the view's handler; a failed status or an exception changes nothing
 * beyond a printed stack trace.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

public final class UnfollowTask implements Runnable {
	final WeShopPersonalCenterView view;

	public UnfollowTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			UnfollowResponse response = ApiClient.unfollow(
					WeShopPersonalCenterView.getActivity(view),
					WeShopPersonalCenterView.getFollowState(view).user.userId);
			if (response.status.success) {
				WeShopPersonalCenterView.getHandler(view).post(
						new UnfollowResultUpdater(this, response));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

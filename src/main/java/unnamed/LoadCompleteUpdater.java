/*
 * Updates the follow controls after LoadListTask has stored a new follow state, reaching the view
 * through the task's result listener. When followed, the button shows the following text and the
 * icon starts the follow animation. Otherwise the button shows the follow text with "TA" appended.
 */
package unnamed;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

final class LoadCompleteUpdater implements Runnable {
	private LoadListTask	parent;

	LoadCompleteUpdater(LoadListTask parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		if (WeShopPersonalCenterView.getFollowState(parent.parent.view).followed) {
			WeShopPersonalCenterView.getFollowButton(parent.parent.view).setText(
					WeShopPersonalCenterView.getActivity(parent.parent.view)
							.getResources().getString(R.string.following));
			WeShopPersonalCenterView.getFollowIcon(parent.parent.view).startAnimation(
					WeShopPersonalCenterView.getFollowAnimation(parent.parent.view));
		} else {
			WeShopPersonalCenterView.getFollowButton(parent.parent.view)
					.setText(
							WeShopPersonalCenterView.getActivity(parent.parent.view)
									.getResources().getString(
											R.string.follow)
									+ "TA");
		}
		// The follower count is always rewritten as the fans string, a space and the count, for
		// example the fans string followed by " 12".
		WeShopPersonalCenterView.getFollowerCountView(parent.parent.view).setText(
				WeShopPersonalCenterView.getActivity(parent.parent.view).getResources()
						.getString(R.string.fans)
						+ " "
						+ WeShopPersonalCenterView.getFollowState(parent.parent.view).followerCount);
	}
}

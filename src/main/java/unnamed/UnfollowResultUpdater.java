/*
 * Applies a successful unfollow to the view. It marks the follow state as not followed, decrements
 * and shows the follower count, and resets the button to the follow text plus "TA". It stores the
 * returned relationId only when the response carries one.
 */
package unnamed;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

final class UnfollowResultUpdater implements Runnable {
	private UnfollowTask	parent;
	private UnfollowResponse	result;

	UnfollowResultUpdater(UnfollowTask parent, UnfollowResponse result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getFollowState(parent.view).followed = false;
		// The count drops by one and the new count is shown.
		WeShopPersonalCenterView.getFollowerCountView(parent.view).setText(
				WeShopPersonalCenterView.getActivity(parent.view).getResources()
						.getString(R.string.fans)
						+ " "
						+ --WeShopPersonalCenterView.getFollowState(parent.view).followerCount);
		WeShopPersonalCenterView.getFollowButton(parent.view).setText(
				WeShopPersonalCenterView.getActivity(parent.view).getResources()
						.getString(R.string.follow)
						+ "TA");
		// A null relationId leaves the earlier id in the follow state.
		if (result.relationId != null) {
			WeShopPersonalCenterView.getFollowState(parent.view).relationId = result.relationId;
		}
	}
}

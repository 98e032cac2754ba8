/*
 * Runnable that first records 200009 as the user info view's current action. It then asks the
 * activity's image loader to put the user's avatar into a round image view. The URL is built for
 * 70 dp converted to device pixels, and the same pixel value is passed as the target width and
 * height.
 */
package unnamed;

import cn.ralrotra.client2966092.component.RoundImageView;
import cn.ralrotra.client2966092.view.WeShopUserInfoView;

public final class UserInfoAvatarLoader implements Runnable {
	private WeShopUserInfoView view;
	private OrderItem info;
	private RoundImageView avatarView;

	public UserInfoAvatarLoader(WeShopUserInfoView view, OrderItem info, RoundImageView avatarView) {
		this.view = view;
		this.info = info;
		this.avatarView = avatarView;
	}

	@Override
	public final void run()
	{
		WeShopUserInfoView.setCurrentAction(view, 200009);

		WeShopUserInfoView.getActivity(view).imageLoader.loadImage(
				WeShopUserInfoView.getActivity(view),
				ApiClient.buildImageUrl(
						WeShopUserInfoView.getActivity(view),
						info.user.avatarUrl,
						DensityUtil.dpToPx(WeShopUserInfoView.getActivity(view), 70f)),
						avatarView,
						DensityUtil.dpToPx(WeShopUserInfoView.getActivity(view), 70f),
						DensityUtil.dpToPx(WeShopUserInfoView.getActivity(view), 70f),
						null, 0);
	}
}

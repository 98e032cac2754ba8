/*
 * View holder for WeShopFriendDynamicView rows that adds an image layout, one image view and a
 * LayoutImageView to the avatar, text and layout fields. The constructor sets nothing, so every
 * field starts null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.component.LayoutImageView;
import cn.ralrotra.client2966092.component.RoundImageView;
import cn.ralrotra.client2966092.view.WeShopFriendDynamicView;

/*
* 展示图片
*/
public final class FriendDynamicHolderLayoutImage
{
	RoundImageView avatarView;
	TextView nameView;
	TextView timeView;
	TextView contentView;
	TextView commentCountView;
	LinearLayout contentLayout;
	LinearLayout imageLayout;
	ImageView imageView;
	LayoutImageView layoutImageView;

	FriendDynamicHolderLayoutImage(WeShopFriendDynamicView view) {
		
	}
}

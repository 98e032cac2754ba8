/*
 * View holder for WeShopFriendDynamicView rows that has three image views and a link layout next
 * to the avatar, text and content layout fields. The constructor ignores its argument, so all
 * fields start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.component.RoundImageView;
import cn.ralrotra.client2966092.view.WeShopFriendDynamicView;

/* 链接
*/
public final class FriendDynamicHolderLinks
{
	RoundImageView avatarView;
	TextView nameView;
	TextView timeView;
	TextView contentView;
	TextView commentCountView;
	
	LinearLayout contentLayout;
	
	ImageView imageView1;
	ImageView imageView2;
	ImageView imageView3;

	LinearLayout linkLayout;
	
	FriendDynamicHolderLinks(WeShopFriendDynamicView view) {

	}
}

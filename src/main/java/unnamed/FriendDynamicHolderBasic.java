/*
 * Plain view holder for WeShopFriendDynamicView rows; its package-private view fields start null,
 * as the constructor ignores its argument, and must be assigned before use.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.component.RoundImageView;
import cn.ralrotra.client2966092.view.WeShopFriendDynamicView;

/*
* 内容
*/
public final class FriendDynamicHolderBasic
{
	RoundImageView avatarView;   
	TextView nameView;
	TextView timeView;
	TextView contentView;
	TextView commentCountView;
	LinearLayout contentLayout;
	ImageView iconView;
	
	TextView moreView;

	FriendDynamicHolderBasic(WeShopFriendDynamicView view) {
		
	}
}

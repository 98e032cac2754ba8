/*
 * View holder for WeShopFriendDynamicView rows that has one image view, a reply layout and a
 * second time label beside the common fields. The constructor ignores its argument, so every field
 * is null until assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.component.RoundImageView;
import cn.ralrotra.client2966092.view.WeShopFriendDynamicView;

/*
*  好友动态信息列表
*  头像，名字、时间  
*/
public final class FriendDynamicHolderSimple
{
	RoundImageView avatarView;     //头像
	TextView nameView;             //名字
	TextView timeView;             //时间
	TextView contentView;          //内容 
	TextView commentCountView;     //评论
	LinearLayout contentLayout;    //布局
	LinearLayout replyLayout;      //回复
	ImageView imageView;           //图片
	TextView timeLabelView;        //时间

	FriendDynamicHolderSimple(WeShopFriendDynamicView view) {
		
	}
}

/*
 * View holder for WeShopFriendDynamicView rows that has five image views and three extra text
 * views besides the avatar, text and layout fields. Every field starts null because the
 * constructor ignores its argument, so all must be assigned before use.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.component.RoundImageView;
import cn.ralrotra.client2966092.view.WeShopFriendDynamicView;

/*
* 图片
*/
public final class FriendDynamicHolderImages
{
	RoundImageView avatarView; //头像
	TextView nameView;
	TextView timeView;  //时间
	TextView contentView; //内容 
	TextView commentCountView; //评论
	LinearLayout contentLayout; //布局
	ImageView imageView1;     //图片1
	ImageView imageView2;     //图片2
	ImageView imageView3;     //图片3
	ImageView imageView4;     //图片4
	ImageView imageView5;     //图片5
	TextView textView1;
	TextView textView2;
	TextView textView3;

	FriendDynamicHolderImages(WeShopFriendDynamicView view) {

	}
}

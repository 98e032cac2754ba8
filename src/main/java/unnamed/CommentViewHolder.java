package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.component.LayoutImageView;
import cn.ralrotra.client2966092.view.WeShopCommentListView;

/**
 * The views of one comment row, kept as the row's tag.
 */
final class CommentViewHolder {
	ImageView avatar;
	TextView name;
	ImageView statusIcon;
	TextView content;
	TextView time;
	ImageView replyButton;
	TextView approveView;
	LayoutImageView images;
	TextView countText;
	LinearLayout cardLayout;

	CommentViewHolder(WeShopCommentListView view) {
	}
}

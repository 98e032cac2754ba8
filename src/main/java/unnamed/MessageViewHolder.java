/*
 * MessageAdapter.getView fills these fields when it inflates a row and reads them back from the
 * row tag on reuse. The constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;

/**
 * 信息缓存类，避免直接findViewById()
 */
public final class MessageViewHolder
{
	ImageView avatarView;
	TextView timeView;
	TextView contentView;
	ImageView pictureView;
	
	MessageViewHolder(WeShopMessageHistroyListView view)
	{
	}
}

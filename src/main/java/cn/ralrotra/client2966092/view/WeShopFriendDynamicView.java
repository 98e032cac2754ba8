package cn.ralrotra.client2966092.view;

import android.content.Context;
import android.widget.ListView;

import cn.ralrotra.client2966092.BaseActivity;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicClickListener;
import unnamed.FriendDynamicList;

/**
 * The friend feed (action 262): one row per entry, of the entry's kind; a tap opens the entry.
 */
public final class WeShopFriendDynamicView extends ListView {

	public WeShopFriendDynamicView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, FriendDynamicList list) {
		setAdapter(new FriendDynamicAdapter(activity, this, list.items));
		setOnItemClickListener(new FriendDynamicClickListener(activity));
	}
}

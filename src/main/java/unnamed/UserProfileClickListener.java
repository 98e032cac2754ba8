/*
 * Opens a user's page from an avatar click, only for items with a positive user id and when the
 * list's action type is not 222.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopCommentListView;

final class UserProfileClickListener implements View.OnClickListener {

	private CommentListAdapter adapter;
	private CommentItem item;
	
	UserProfileClickListener(CommentListAdapter adapter, CommentItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View view) {
		if (this.item.userId > 0L && WeShopCommentListView.getRequestParams(adapter.view).actionType != 222) {
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 200009;	
			// The action carries the user id as an hpUid parameter.
			actionItem.actionParam = "&hpUid=" + item.userId;
	    	Navigator.open(adapter.activity, actionItem, null);
		}
	}

}

/*
 * Appends the last loaded page of messages to the message list view and hides its loading footer.
 * The footer is hidden even when the page is empty, and then nothing else changes.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopMessageLastListView;

public final class MessageListRefresher implements Runnable {
	private WeShopMessageLastListView view;
    public MessageListRefresher(WeShopMessageLastListView view)
    {
    	this.view = view;
    }
    public final void run() {
    	WeShopMessageLastListView.getLoadingFooter(this.view).setVisibility(View.GONE);
    	if (WeShopMessageLastListView.getLastResult(this.view).items.size() > 0) {
    		for (MessageItem messageItem : WeShopMessageLastListView.getLastResult(this.view).items) {
    			// The adapter built below holds this same list, so later pages only need
    			// notifyDataSetChanged after appending.
    			WeShopMessageLastListView.getMessageList(this.view).add(messageItem);
			}
			// 第一页时创建适配器，之后只刷新
			if (WeShopMessageLastListView.getPage(this.view) > 1) {
				WeShopMessageLastListView.getListAdapter(this.view).notifyDataSetChanged();
			}
			else {
				WeShopMessageLastListView.setListAdapter(this.view, new MessageLastListAdapter(this.view, 
						WeShopMessageLastListView.getActivity(this.view), WeShopMessageLastListView.getDataSource(this.view), WeShopMessageLastListView.getMessageList(this.view)));
				WeShopMessageLastListView.getListView(this.view).setAdapter(WeShopMessageLastListView.getListAdapter(this.view));	        		
			}
    	}
    }
}

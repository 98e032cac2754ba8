package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;

/**
 * The send button of a chat: sends the written message on a worker thread.
 */
public final class SendMessageClickListener implements View.OnClickListener {
	final WeShopMessageHistroyListView view;

	public SendMessageClickListener(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View button) {
		new Thread(new SendMessageTask(this)).start();
		WeShopMessageHistroyListView.onSending(view);
	}
}

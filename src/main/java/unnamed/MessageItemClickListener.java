package unnamed;

import android.view.View;

/**
 * A conversation of the recent list: opens its chat (action 1501) for result, so that the list
 * reloads when the chat says so.
 */
final class MessageItemClickListener implements View.OnClickListener {
	private final MessageLastListAdapter adapter;
	private final MessageItem item;

	MessageItemClickListener(MessageLastListAdapter adapter, MessageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionItem chat = new ActionItem();
		chat.actionType = 1501;
		chat.title = item.title;
		chat.actionParam = "UsrID=" + item.id;
		Navigator.open(adapter.activity, chat, null);
	}
}

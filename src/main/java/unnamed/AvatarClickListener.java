/*
 * Turns a tap on a chat avatar into a navigation action that the Navigator opens from the
 * adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * The avatar of a chat message: opens the sender's page (action 1503).
 */
final class AvatarClickListener implements View.OnClickListener {
	private final MessageAdapter adapter;
	private final MessageItem message;

	AvatarClickListener(MessageAdapter adapter, MessageItem message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public final void onClick(View view) {
		ActionItem person = new ActionItem();
		person.actionType = 1503;
		// The parameter carries the sender's id, e.g. uid=42.
		person.actionParam = "uid=" + message.userId;
		Navigator.open(adapter.activity, person, null);
	}
}

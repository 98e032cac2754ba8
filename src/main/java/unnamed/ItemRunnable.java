/*
 * When run, opens one action item from the activity with no extras, letting the opening be posted
 * as a task.
 */
package unnamed;

import cn.ralrotra.client2966092.main;

public final class ItemRunnable implements Runnable {
	private main activity;
	private ActionItem item;

	public ItemRunnable(main activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void run() {
		Navigator.open(activity, item, null);
	}
}

/*
 * When run, opens the group's first item: with several items the extras wrap a new group holding
 * the same item list, with one item there are no extras, and an empty group opens nothing.
 */
package unnamed;

import cn.ralrotra.client2966092.main;

public final class ItemOpenRunnable implements Runnable {
	private main activity;
	private ItemGroup group;

	public ItemOpenRunnable(main activity, ItemGroup group) {
		this.activity = activity;
		this.group = group;
	}

	@Override
	public final void run() {
		if (group.items.size() > 1) {
			ItemGroup parentGroup = new ItemGroup();
			// The list is assigned, not copied, so both groups share it.
			parentGroup.items = group.items;
			InnerItem exts = new InnerItem(true, parentGroup, null);
			Navigator.open(activity, (ActionItem) group.items.get(0), exts);
		} else if (group.items.size() == 1) {
			Navigator.open(activity, (ActionItem) group.items.get(0), null);
		}
	}
}

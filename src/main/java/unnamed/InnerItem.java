package unnamed;

import java.io.Serializable;

/**
 * Handed to a screen opened from a group: the group, shown there as tabs.
 */
public final class InnerItem implements Serializable {
	public final boolean fromGroup;
	public final ItemGroup group;
	public final Object parent;

	public InnerItem(boolean fromGroup, ItemGroup group, Object parent) {
		this.fromGroup = fromGroup;
		this.group = group;
		this.parent = parent;
	}
}

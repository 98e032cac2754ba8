/*
 * Opens the group at the clicked position for clicks coming from any adapter view except the
 * activity's list view. A group with several items opens its first item with extras wrapping the
 * whole group, a one-item group opens that item alone, and an empty group or a position past the
 * last group does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2966092.main;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
	private main activity;

	public ItemClickListener(main activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		if (parent != main.listView(activity) && main.state(activity).groups.size() > position) {
			if (((ItemGroup) main.state(activity).groups.get(position)).items.size() > 1) {
				InnerItem exts = new InnerItem(true, (ItemGroup) main.state(activity).groups.get(position), null);
				Navigator.open(activity, (ActionItem) ((ItemGroup) main.state(activity).groups.get(position)).items.get(0), exts);
			} else if (((ItemGroup) main.state(activity).groups.get(position)).items.size() == 1) {
				Navigator.open(activity, (ActionItem) ((ItemGroup) main.state(activity).groups.get(position)).items.get(0), null);
			}
		}
	}
}

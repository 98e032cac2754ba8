package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a friend feed entry opens what the entry links to.
 */
public final class FriendDynamicClickListener implements AdapterView.OnItemClickListener {
	private final Context context;

	public FriendDynamicClickListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onItemClick(AdapterView<?> list, View row, int position, long id) {
		ActionItem action = ((FriendDynamic) list.getItemAtPosition(position)).action;
		if (action != null) {
			Navigator.open(context, action, null);
		}
	}
}

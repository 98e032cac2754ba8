/*
 * On click, puts the sourceId of the second list entry into the stored intent under "SourceID" and
 * starts it from the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.component.LayoutImageView;

import java.util.List;

public final class SourceClickListener2 implements View.OnClickListener {

	private Intent intent;
	private List items;
	private BaseActivity activity;
	
	public SourceClickListener2(LayoutImageView view, Intent intent, List items, BaseActivity activity) {
		this.intent = intent;
		this.items = items;
		this.activity = activity;
	}
	public final void onClick(View v) {
		// The list needs at least two entries. The intent is changed in place, so each click
		// overwrites the same extra.
		ImageEntry entry = (ImageEntry) items.get(1);
		intent.putExtra("SourceID", entry.sourceId);
		activity.startActivity(intent);
	}

}

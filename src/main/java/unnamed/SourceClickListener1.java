/*
 * On click, copies the sourceId of the list's first entry into the stored intent as "SourceID" and
 * starts that intent from the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.component.LayoutImageView;

import java.util.List;

public final class SourceClickListener1 implements View.OnClickListener {

 	private Intent intent;
 	private List items;
 	private BaseActivity activity;
 	
	public SourceClickListener1(LayoutImageView view, Intent intent, List items, BaseActivity activity) {
		this.intent = intent;
	    this.items = items;
	    this.activity = activity;
	}

	public final void onClick(View v) {
		// This listener also reads index 0 and needs a non-empty list. The intent object is
		// reused, so the extra is replaced on each click.
		ImageEntry entry = (ImageEntry) items.get(0);
	    intent.putExtra("SourceID", entry.sourceId);
	    activity.startActivity(intent);
	}

}

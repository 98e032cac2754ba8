package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2966092.BaseActivity;

/**
 * Opens what a tapped content item links to: the given item, or the tapped row of a list.
 */
public final class ContentOpenListener implements AdapterView.OnItemClickListener, View.OnClickListener {
	private final BaseActivity activity;
	private final ContentItem item;

	public ContentOpenListener(BaseActivity activity, ContentItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		open((ContentItem) parent.getItemAtPosition(position));
	}

	@Override
	public void onClick(View v) {
		open(item);
	}

	private void open(ContentItem item) {
		if (item != null && item.link.action != null) {
			Navigator.open(activity, item.link.action, null);
		}
	}
}

package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2966092.view.WeiboDetailPageView;

/**
 * A tap on the "load more" row of a post's list loads the tab's next page.
 */
public final class WeiboTipClickListener implements AdapterView.OnItemClickListener {
	private final WeiboDetailPageView view;

	public WeiboTipClickListener(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> list, View row, int position, long id) {
		if (list.getItemAtPosition(position) instanceof TipItem) {
			WeiboDetailPageView.loadMore(view);
		}
	}
}

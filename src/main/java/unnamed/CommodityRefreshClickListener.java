/*
 * Each tap starts a new thread that runs the page's load runnable, so the request stays off the UI
 * thread; quick repeated taps start separate loads.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.CommodityDetailPageView;

/**
 * Loads the shown item again, on a worker thread.
 */
public final class CommodityRefreshClickListener implements View.OnClickListener {
	private CommodityDetailPageView pageView;

	public CommodityRefreshClickListener(CommodityDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		new Thread(CommodityDetailPageView.getLoadRunnable(pageView)).start();
	}
}

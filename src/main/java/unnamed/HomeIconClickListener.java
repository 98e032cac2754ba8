/*
 * Click handler for the home icon that HomeIconLoadTask sets up: with at least one item it opens
 * the task's first item, removes the pending hide runnable from the shared handler and hides the
 * loading view; with no items a click does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.main;

final class HomeIconClickListener implements View.OnClickListener {
	private HomeIconLoadTask task;

	HomeIconClickListener(HomeIconLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		if (task.items.size() > 0) {
			Navigator.open(task.activity, (ActionItem) task.items.get(0), null);
			main.handler().removeCallbacks(main.hideRunnable(task.activity));
			// 隐藏加载视图
			main.loadingView(task.activity).setVisibility(View.GONE);
		}
	}
}

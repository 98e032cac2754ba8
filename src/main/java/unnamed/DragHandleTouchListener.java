/*
 * Turns touches into pull-to-refresh behaviour for the personal-center header, using the pull
 * offset kept in the view's pull state. A release past -100 triggers a refresh; a shorter release
 * hides the refresh hint. While a move has a negative offset, the header's top margin follows the
 * pull. A release or an outside touch starts a ProgressAnimTask that animates the header back, and
 * the listener never consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

public final class DragHandleTouchListener implements View.OnTouchListener {
	private WeShopPersonalCenterView view;

	public DragHandleTouchListener(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The ACTION_UP check runs before the margin logic, so one release both decides on a
			// refresh and then starts the return animation below.
			if (WeShopPersonalCenterView.getPullState(view).offset < -100) {
				WeShopPersonalCenterView.refresh(view);
			} else {
				WeShopPersonalCenterView.getRefreshHint(view).setVisibility(View.GONE);
			}
		}
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) WeShopPersonalCenterView
				.getHeader(view).getLayoutParams();
		// With 150dp at 300px and an offset of -200, the top margin becomes -(300 + -100) = -200,
		// which lowers the header 100px from its -300 resting margin.
		if (WeShopPersonalCenterView.getPullState(view).offset < 0
				&& event.getAction() == MotionEvent.ACTION_MOVE) {
			if (WeShopPersonalCenterView.getPullState(view).offset < -100) {
				WeShopPersonalCenterView.getRefreshHint(view).setVisibility(View.VISIBLE);
			}
			// header follows half of the pull distance
			params.setMargins(0,
					-(DensityUtil.dpToPx(WeShopPersonalCenterView.getActivity(view), 150F)
							+ WeShopPersonalCenterView.getPullState(view).offset / 2), 0, 0);
			WeShopPersonalCenterView.getHeader(view).setLayoutParams(params);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			// Distance back to the hidden position. With 300px and a top margin of -200, it is 100,
			// animated in steps of -10.
			int distance = DensityUtil.dpToPx(WeShopPersonalCenterView.getActivity(view), 150F)
					+ ((LinearLayout.LayoutParams) WeShopPersonalCenterView
							.getHeader(view).getLayoutParams()).topMargin;
			new ProgressAnimTask(view).execute(distance, -10);
		}
		// Returning false leaves the touch for the touched view's own handling.
		return false;
	}
}

/*
 * Gives a city row a pressed colour while a finger is down and restores its resting colour
 * afterwards. The resting colour follows the same level and position rules as
 * CityListAdapter.getView, so the row looks as it did before the touch. It returns false every
 * time, so the touch still reaches the click listener that CityListAdapter attaches.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
	private CityListAdapter adapter;
	private int position;

	CityItemTouchListener(CityListAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(R.color.category_bg_sel));
		} else {
			// moving keeps the pressed color, any other action restores the row color
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				return false;
			}
			switch (WeShopSelectCityView.getLevel(adapter.view)) {
			case 2:
				if (position == 0) {
					view.setBackgroundColor(Color.parseColor(WeShopSelectCityView
							.getActivity(adapter.view)
							.getString(R.color.category_bg)));
				} else if (position == 1) {
					// Replacing a leading "#ff" alpha with "#7f" gives about 127/255, roughly half
					// opacity. A string without that prefix is left unchanged.
					view.setBackgroundColor(Color.parseColor(WeShopSelectCityView
							.getActivity(adapter.view)
							.getString(R.color.category_bg)
							.replace("#ff", "#7f")));
				} else {
					view.setBackgroundColor(Color.WHITE);
				}
				break;

			case 1:
				if (position == 0) {
					view.setBackgroundColor(Color.parseColor(WeShopSelectCityView
							.getActivity(adapter.view)
							.getString(R.color.category_bg)));
				} else {
					view.setBackgroundColor(Color.WHITE);
				}
				break;
			default:
				view.setBackgroundColor(Color.WHITE);
				break;
			}
		}
		return false;
	}
}

package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2966092.R;

/**
 * Marks an option row while it is pressed; the click itself goes on.
 */
final class OptionTouchListener implements View.OnTouchListener {
	OptionTouchListener(OptionListAdapter adapter, int position) {
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundResource(R.color.option_select);
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			view.setBackgroundColor(Color.TRANSPARENT);
		}
		return false;
	}
}

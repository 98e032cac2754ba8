package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on a shop's remark box makes its row the one that keeps the focus when the list is drawn
 * again.
 */
final class CartItemTouchListener implements View.OnTouchListener {
	private CartAdapter adapter;
	private int position;

	CartItemTouchListener(CartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		adapter.selectedPosition = position;
		return false;
	}
}

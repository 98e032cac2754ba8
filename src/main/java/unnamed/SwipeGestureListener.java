/*
 * Records a touch-down on the layout and claims scrolls that move right almost horizontally, but
 * only while sliding is both enabled and ready.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.ralrotra.client2966092.component.LayoutRelative;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
	private LayoutRelative relative;

	public SwipeGestureListener(LayoutRelative relative) {
		this.relative = relative;
	}

	public final boolean onDown(MotionEvent e) {
		if ((relative.slideEnabled) && (relative.slideReady)) {
			LayoutRelative.setTouchDown(relative, true);
		}
		return super.onDown(e);
	}

	public final boolean onScroll(MotionEvent e1,
			MotionEvent e2, float distanceX, float distanceY) {
		// A scroll is claimed only when both events exist. For example, a move from (100,200) to
		// (160,203) is claimed. A move to (160,210), or leftward to (40,200), is not, because
		// vertical drift must stay under 6.
		boolean claimed = false;
		if (e1 != null && e2 != null) {
			if (relative.slideEnabled && relative.slideReady) {
				if (!LayoutRelative.isTouchDown(relative)) {
					if (LayoutRelative.getSlideTarget(relative) != null) {
						LayoutRelative.getSlideTarget(relative);
					}
				}
				// rightward, nearly horizontal movement
				if (e1.getX() - e2.getX() < 0.0F
						&& Math.abs(e1.getY() - e2.getY()) < 6F)
					claimed = true;
			}
		}
		return claimed;
	}
}

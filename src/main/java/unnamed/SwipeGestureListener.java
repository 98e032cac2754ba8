package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.ralrotra.client2966092.component.LayoutRelative;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
	private LayoutRelative relative;

	public SwipeGestureListener(LayoutRelative relative) {
		this.relative = relative;
	}

	/**
	 * Marks touch-down only while sliding is both enabled and ready. The return value stays the
	 * default.
	 */
	public final boolean onDown(MotionEvent motionevent) {
		if ((relative.slideEnabled) && (relative.slideReady)) {
			LayoutRelative.setTouchDown(relative, true);
		}
		return super.onDown(motionevent);
	}

	/**
	 * Claims the scroll only when the vertical change between the down event and the current event
	 * is under 6 pixels. Null events or sliding that is disabled or not ready give false.
	 */
	public final boolean onScroll(MotionEvent motionevent,
			MotionEvent motionevent1, float f, float f1) {
		boolean flag = false;
		if (motionevent != null && motionevent1 != null) {
			if (relative.slideEnabled && relative.slideReady) {
				if (!LayoutRelative.isTouchDown(relative)) {
					if (LayoutRelative.getSlideTarget(relative) != null) {
						LayoutRelative.getSlideTarget(relative);
					}
				}
				// rightward, nearly horizontal movement
				if (motionevent.getX() - motionevent1.getX() < 0.0F
						&& Math.abs(motionevent.getY() - motionevent1.getY()) < 6F)
					flag = true;
			}
		}
		return flag;
	}
}

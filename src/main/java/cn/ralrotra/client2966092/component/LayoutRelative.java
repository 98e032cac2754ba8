package cn.ralrotra.client2966092.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The container that a screen's view is shown in, whole or embedded. A rightward swipe on it may
 * slide its screen aside to show the side menu.
 */
public class LayoutRelative extends RelativeLayout {
	/** Whether this screen has a side menu to slide to. */
	public boolean slideEnabled;
	/** Whether a swipe may slide now; a view inside that scrolls sideways turns it off. */
	public boolean slideReady = true;
	private boolean touchDown;
	private View slideTarget;

	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTouchable(boolean touchable) {
		slideReady = touchable;
	}

	public static void setTouchDown(LayoutRelative layout, boolean down) {
		layout.touchDown = down;
	}

	public static boolean isTouchDown(LayoutRelative layout) {
		return layout.touchDown;
	}

	/** The view that slides aside. */
	public static View getSlideTarget(LayoutRelative layout) {
		return layout.slideTarget;
	}

	public static void setSlideTarget(LayoutRelative layout, View target) {
		layout.slideTarget = target;
	}
}

package cn.ralrotra.client2966092.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The container that a screen's view is shown in, whole or embedded.
 */
public class LayoutRelative extends RelativeLayout {
	/** Whether a swipe on this layout may move it; a view inside that scrolls sideways turns it off. */
	protected boolean touchable = true;

	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}
}

package cn.ralrotra.client2966092.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * A banner that shows its lines one after another, every three seconds.
 */
public final class MyRoller extends ViewFlipper {

	public MyRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFlipInterval(3000);
		setAutoStart(true);
	}
}

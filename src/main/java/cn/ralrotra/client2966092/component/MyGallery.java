package cn.ralrotra.client2966092.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The sideways picture strip of a module page.
 */
public final class MyGallery extends Gallery {

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

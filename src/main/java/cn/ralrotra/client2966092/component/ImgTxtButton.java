/*
 * A clickable, focusable vertical box that centres an image above a text label, the label starting
 * in the normal text colour. Both constructors build the two children and call init, then attach a
 * touch and a focus listener to the button itself. A button built in code gets one pair of
 * listeners; one inflated from a layout gets the Alt pair and takes its label from android:text.
 */
package cn.ralrotra.client2966092.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.R;
import unnamed.ButtonFocusListener;
import unnamed.ButtonFocusListenerAlt;
import unnamed.ButtonTouchListener;
import unnamed.ButtonTouchListenerAlt;

/**
 * A button of an icon over a text; the text takes the pressed colour while touched or focused.
 */
public class ImgTxtButton extends LinearLayout {
	public final ImageView image;
	public final TextView text;

	public ImgTxtButton(Context context) {
		super(context);
		image = new ImageView(context);
		text = new TextView(context);
		// init adds image and text as children, so both must be assigned before this call.
		init();
		setOnTouchListener(new ButtonTouchListener(this));
		setOnFocusChangeListener(new ButtonFocusListener(this));
	}

	/** From a layout: android:text gives the text. */
	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		image = new ImageView(context);
		text = new TextView(context);
		init();
		// With a one-attribute array, index 0 below is android:text; getText gives null when the
		// layout sets none.
		TypedArray values = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.text });
		text.setText(values.getText(0));
		values.recycle();
		setOnTouchListener(new ButtonTouchListenerAlt(this));
		setOnFocusChangeListener(new ButtonFocusListenerAlt(this));
	}

	private void init() {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setClickable(true);
		setFocusable(true);
		text.setTag("mText");
		text.setTextColor(getResources().getColor(R.color.textcolornormal));
		addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}
}

/*
 * Draws an ImageView's picture, then two nested stroked rectangles along its edge, outer first,
 * using one Paint whose colour is switched between them. The thickness and both colours come from
 * styled attributes read once in the constructor. A padding of twice the thickness keeps the
 * picture inside both lines.
 */
package cn.ralrotra.client2966092.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.ralrotra.client2966092.R;

/**
 * A picture in a frame: an outer and an inner border line, their colours and thickness set by
 * the border_* attributes.
 */
public final class FrameImageView extends ImageView {
	private final Paint paint = new Paint();
	private final float thickness;
	private final int insideColor;
	private final int outsideColor;

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray values = context.obtainStyledAttributes(attrs,
				new int[] { R.attr.border_thickness, R.attr.border_inside_color, R.attr.border_outside_color });
		// The default, used when the attribute is unset, is 2 pixels.
		thickness = values.getDimension(0, 2);
		insideColor = values.getColor(1, Color.WHITE);
		// Defaults to an opaque grey when the attribute is unset.
		outsideColor = values.getColor(2, 0xFF999999);
		// The typed array must not be read after it is recycled, so every value is copied out
		// first.
		values.recycle();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(thickness);
		// With a thickness of 2 the padding is 4 on each side; the int cast truncates, so 1.3
		// gives 2.6 and then 2.
		setPadding((int) (thickness * 2), (int) (thickness * 2), (int) (thickness * 2), (int) (thickness * 2));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The picture is drawn first so the border lines lie on top of it.
		super.onDraw(canvas);
		paint.setColor(outsideColor);
		// A stroke is centred on its path, so insetting by half the thickness keeps the outer line
		// inside the view: with a thickness of 2 it covers 0 to 2 from each edge.
		canvas.drawRect(thickness / 2, thickness / 2, getWidth() - thickness / 2, getHeight() - thickness / 2, paint);
		paint.setColor(insideColor);
		// Centred at 1.5 times the thickness, the inner line covers from one to two thicknesses
		// in, which is 2 to 4 for a thickness of 2. It ends exactly where the padding lets the
		// picture begin.
		canvas.drawRect(thickness * 1.5f, thickness * 1.5f, getWidth() - thickness * 1.5f, getHeight() - thickness * 1.5f, paint);
	}
}

/*
 * A vertical, focusable cell with an image above a title, horizontally centred, starting on the
 * item_color background with the title in the list title colour. A focus listener on the cell
 * itself is attached last, once both children are in place.
 */
package cn.ralrotra.client2966092.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.R;
import unnamed.GridItemFocusListener;

/**
 * A grid cell of a picture over its title; its background marks focus.
 */
public final class MyGridImageTextItem extends LinearLayout {
	public final ImageView image;
	public final TextView title;

	public MyGridImageTextItem(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		setFocusable(true);
		setBackgroundColor(getResources().getColor(R.color.item_color));
		image = new ImageView(context);
		title = new TextView(context);
		title.setTextColor(getResources().getColor(R.color.listtitlecolor));
		addView(image);
		addView(title);
		setOnFocusChangeListener(new GridItemFocusListener(this));
	}
}

/*
 * Lays out up to nine pictures from a list of image entries: a single one as a half-screen-wide
 * square, more as quarter-screen squares in rows of three. Each picture is loaded at its cell size
 * and gets its own click listener. All the listeners share one Intent for the image viewer and the
 * whole entry list.
 */
package cn.ralrotra.client2966092.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.ImageViewerActivity;
import unnamed.ApiClient;
import unnamed.ImageEntry;
import unnamed.SourceClickListener0;
import unnamed.SourceClickListener1;
import unnamed.SourceClickListener2;
import unnamed.SourceClickListener3;
import unnamed.SourceClickListener4;
import unnamed.SourceClickListener5;
import unnamed.SourceClickListener6;
import unnamed.SourceClickListener7;
import unnamed.SourceClickListener8;
import unnamed.SourceClickListener9;

/**
 * The pictures of a post or an order: one picture large, or up to nine in rows of three; a tap
 * opens the image viewer on the picture's source.
 */
public final class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setImageResource(BaseActivity activity, List entries) {
		// Clears earlier pictures, so a second call replaces them rather than appending; an empty
		// list leaves the view empty.
		removeAllViews();
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		int count = Math.min(entries.size(), 9);
		// With screenWidth 1080, one picture is 540 px square and several are 270 px each; the
		// same size is requested from the image server.
		int size = count == 1 ? activity.screenWidth / 2 : activity.screenWidth / 4;
		LinearLayout row = null;
		for (int i = 0; i < count; i++) {
			// A new row starts at i = 0, 3 and 6, so five entries give a row of three and a row of
			// two; row is set on the first pass before it is used.
			if (i % 3 == 0) {
				row = new LinearLayout(activity);
				addView(row);
			}
			ImageView image = new ImageView(activity);
			image.setPadding(2, 2, 2, 2);
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, ((ImageEntry) entries.get(i)).url, size, size), image,
					activity.defaultImage, size, size, null, 0);
			// A lone picture uses the single-picture listener; grid cells get the listener
			// numbered by position, 1 for the first.
			image.setOnClickListener(count == 1 ? new SourceClickListener0(this, intent, entries, activity) : listener(i + 1, intent, entries, activity));
			row.addView(image, new LayoutParams(size, size));
		}
	}

	/** The listener of grid cell number-1, which opens entry number-1. */
	private View.OnClickListener listener(int number, Intent intent, List entries, BaseActivity activity) {
		switch (number) {
		case 1:
			return new SourceClickListener1(this, intent, entries, activity);
		case 2:
			return new SourceClickListener2(this, intent, entries, activity);
		case 3:
			return new SourceClickListener3(this, intent, entries, activity);
		case 4:
			return new SourceClickListener4(this, intent, entries, activity);
		case 5:
			return new SourceClickListener5(this, intent, entries, activity);
		case 6:
			return new SourceClickListener6(this, intent, entries, activity);
		case 7:
			return new SourceClickListener7(this, intent, entries, activity);
		case 8:
			return new SourceClickListener8(this, intent, entries, activity);
		default:
			return new SourceClickListener9(this, intent, entries, activity);
		}
	}
}

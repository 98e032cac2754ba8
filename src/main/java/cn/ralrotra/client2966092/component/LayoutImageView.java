package cn.ralrotra.client2966092.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.ralrotra.client2966092.BaseActivity;
import unnamed.ApiClient;
import unnamed.DensityUtil;
import unnamed.ImageEntry;

/**
 * A row of picture thumbnails. The screen-host part owns this component (a tap there opens the
 * image viewer); this minimal form only shows the pictures, for the comment rows.
 */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context) {
		super(context);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(BaseActivity activity, List<ImageEntry> images) {
		removeAllViews();
		int size = DensityUtil.dpToPx(activity, 60);
		for (ImageEntry image : images) {
			ImageView view = new ImageView(activity);
			addView(view, new LayoutParams(size, size));
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, image.url, size, size), view, activity.defaultImage, size,
					size, null, 0);
		}
	}
}

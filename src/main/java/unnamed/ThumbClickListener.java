/*
 * Loads the tapped thumbnail's picture into the activity's commodity_image view as a square one
 * screen width on a side. The activity's default image stands in until the picture arrives.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import cn.ralrotra.client2966092.R;

/**
 * Shows the tapped thumbnail's picture as the page's large picture.
 */
final class ThumbClickListener implements View.OnClickListener {
	private CommodityImageAdapter adapter;
	private ThumbItem thumb;

	ThumbClickListener(CommodityImageAdapter adapter, ThumbItem thumb) {
		this.adapter = adapter;
		this.thumb = thumb;
	}

	@Override
	public final void onClick(View view) {
		// The screen width serves as both sides, so a 720-pixel-wide screen asks for 720 by 720.
		int size = adapter.activity.screenWidth;
		adapter.activity.imageLoader.loadImage(adapter.activity, ApiClient.buildImageUrl(adapter.activity, thumb.imageUrl, size, size),
				(ImageView) adapter.activity.findViewById(R.id.commodity_image), adapter.activity.defaultImage, size, size, null, 0);
	}
}

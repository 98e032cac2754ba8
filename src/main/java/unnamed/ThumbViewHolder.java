package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one thumbnail.
 */
final class ThumbViewHolder {
	ImageView image;
	TextView label;

	ThumbViewHolder(CommodityImageAdapter adapter) {
	}
}

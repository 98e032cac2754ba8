package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a row of the image viewer's actions. */
final class ImageViewHolder {
	ImageView icon;
	TextView title;

	ImageViewHolder(ImageListAdapter adapter) {
	}
}

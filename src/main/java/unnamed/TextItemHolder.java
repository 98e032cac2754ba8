package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a text item row.
 */
final class TextItemHolder {
	TextView title;
	TextView summary;
	ImageView icon;

	TextItemHolder(TextImageAdapter adapter) {
	}
}

package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one option row.
 */
final class ViewHolder {
	TextView title;
	ImageView icon;

	ViewHolder(OptionListAdapter adapter) {
	}
}

package unnamed;

import android.widget.TextView;

/**
 * The label of a city picker row.
 */
final class CityViewHolder {
	TextView label;

	CityViewHolder(CityListAdapter adapter) {
	}
}

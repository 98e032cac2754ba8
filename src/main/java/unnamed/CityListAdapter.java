/*
 * Shows the city list on a WeShopSelectCityView, one text row per city. getView reuses a recycled
 * row only when its tag is a CityViewHolder, sets the name and colours the row by level and
 * position. It then attaches a new CityItemTouchListener and CityItemClickListener bound to that
 * position. Those listeners read the cities and view fields back from the adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
	/**
	 * Raw list of CityItem entries. The constructor assigns the caller's list here, so the caller
	 * and the adapter hold the same list.
	 */
	public ArrayList cities;
	private LayoutInflater inflater;
	/**
	 * Owning view; the listeners use it to reach the level, activity, loading dialog and chosen
	 * cities.
	 */
	final WeShopSelectCityView view;

	public CityListAdapter(WeShopSelectCityView selectCityView,
			Context context, ArrayList cityList) {
		cities = new ArrayList();
		view = selectCityView;
		cities = cityList;
		inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return cities.size();
	}

	@Override
	public final Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is simply the row position.
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		CityItem city = (CityItem) cities.get(position);
		// A null entry skips binding and returns convertView as it was passed in.
		if (city != null) {
			CityViewHolder holder;

			// A recycled row is reused only if it carries a CityViewHolder tag; otherwise a new
			// row is inflated and tagged.
			if (convertView != null && convertView.getTag() != null
					&& convertView.getTag() instanceof CityViewHolder) {
				holder = (CityViewHolder) convertView.getTag();
			} else {
				holder = new CityViewHolder(this);
				convertView = inflater.inflate(R.layout.select_city_adapter, null);
				holder.label = ((TextView) convertView
						.findViewById(R.id.label));
				convertView.setTag(holder);
			}

			// An empty name empties the row, so a recycled row drops the name it showed.
			holder.label.setText(city.name);
			// New listeners are set on every bind, so a recycled row reports its current position
			// rather than the one it was built for.
			convertView.setOnTouchListener(new CityItemTouchListener(this, position));
			// rows of already chosen parent cities are highlighted, the second one half transparent
			switch (WeShopSelectCityView.getLevel(view)) {
			case 2:
				if (position == 0) {
					convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView
							.getActivity(view).getString(R.color.category_bg)));
				} else if (position == 1) {
					convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView
							.getActivity(view).getString(R.color.category_bg)
							.replace("#ff", "#7f")));
				} else {
					convertView.setBackgroundColor(Color.WHITE);
				}
				break;

			case 1:
				if (position == 0) {
					convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView
							.getActivity(view).getString(R.color.category_bg)));
				} else {
					convertView.setBackgroundColor(Color.WHITE);
				}
				break;
			default:
				convertView.setBackgroundColor(Color.WHITE);
				break;
			}
			convertView.setOnClickListener(new CityItemClickListener(this, position));
		}
		return convertView;

	}
}

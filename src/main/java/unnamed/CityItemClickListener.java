/*
 * Handles a tap on a city row. A row at or past the current level starts a CityCheckRunnable on a
 * new thread at levels 0 and 1. At level 2 and above it adds the city to the chosen-cities list,
 * returns that list as result 10000 and closes the screen. Rows 0 and 1 below the level close the
 * screen, and row 0 at level 2 first sets result 10001. The loading dialog is shown first and
 * dismissed at the end, except on the thread path.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralrotra.client2966092.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener {
	/**
	 * Row index; CityCheckRunnable reads it to pick the tapped city out of adapter.cities.
	 */
	final int position;
	final CityListAdapter adapter;

	CityItemClickListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		WeShopSelectCityView.getLoadingDialog(adapter.view).show();
		// Rows below the level index are the parent cities placed first in the list. For example,
		// at level 2 rows 0 and 1 are parents and rows from 2 on can be chosen.
		if (position >= WeShopSelectCityView.getLevel(adapter.view)) {
			if (WeShopSelectCityView.getLevel(adapter.view) < 2) {
				// The dialog stays up until CityCheckRunnable dismisses it when it finishes.
				new Thread(new CityCheckRunnable(this)).start();
				return;
			} else {
				// The returned list holds the chain of chosen cities, ending with this one.
				WeShopSelectCityView.getPreCities(adapter.view).add(adapter.cities.get(position));
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(adapter.view));
				intent.putExtras(bundle);
				WeShopSelectCityView.getActivity(adapter.view).setResult(10000, intent);
				WeShopSelectCityView.getActivity(adapter.view).finish();
			}
		} else if (position == 1) {
			WeShopSelectCityView.getActivity(adapter.view).finish();
		} else if (position == 0) {
			if (WeShopSelectCityView.getLevel(adapter.view) == 2) {
				WeShopSelectCityView.getActivity(adapter.view).setResult(10001);
			}
			WeShopSelectCityView.getActivity(adapter.view).finish();
		}
		// Also reached after finish() on the branches that do not start a thread.
		WeShopSelectCityView.getLoadingDialog(adapter.view).dismiss();
	}
}

/*
 * Handles only request 60234 with result 10000. It joins the names of the chosen places into one
 * region text and passes that text to the form view, together with the id of the last place.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2966092.view.WeShopReceiverAddressAddView;

import java.util.ArrayList;

/**
 * Puts the places chosen in the city picker (10000: province, city, district) into the address
 * form.
 */
public final class AddressCityResultListener implements ActivityResultListener {
	private final WeShopReceiverAddressAddView view;

	public AddressCityResultListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 10000) {
			ArrayList<CityItem> cities = data.getParcelableArrayListExtra("preCity");
			StringBuilder region = new StringBuilder();
			for (CityItem city : cities) {
				// The space goes only between names, so A, B, C becomes "A B C".
				region.append(region.length() > 0 ? " " : "").append(city.name);
			}
			// The last place in the list's order supplies the id that is stored with the region.
			view.setRegion(cities.get(cities.size() - 1).id, region.toString());
		}
	}
}

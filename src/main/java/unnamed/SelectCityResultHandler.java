/*
 * Passes on the outcome of a child activity started with request code 60234. Result code 10000 is
 * handed up to the city view's activity with its data before that activity finishes. Code 10001
 * only finishes it, and any other pair is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2966092.view.WeShopSelectCityView;

public final class SelectCityResultHandler implements ActivityResultListener
{
	private WeShopSelectCityView cityView;

	public SelectCityResultHandler(WeShopSelectCityView cityView) {
		this.cityView = cityView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if(requestCode == 60234
				&& resultCode == 10000)
		{
			WeShopSelectCityView.getActivity(cityView).setResult(10000, data);
			WeShopSelectCityView.getActivity(cityView).finish();
		}
		else if(requestCode == 60234
				&& resultCode == 10001)
		{
			WeShopSelectCityView.getActivity(cityView).finish();
		}
	}
}

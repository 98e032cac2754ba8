package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * Fetches the sub-cities of the tapped city and opens the next level, or shows a message.
 */
final class CityCheckRunnable implements Runnable {
	private CityItemClickListener parent;
	/** The answer, fetched on the worker thread; null until then (and again for a retry). */
	CityListResult result;

	CityCheckRunnable(CityItemClickListener clickListener) {
		parent = clickListener;
	}

	@Override
	public final void run() {
		try {
			// Runs first on the worker thread started by CityItemClickListener, which fetches the
			// answer, then again on the UI thread, which shows the dialogs or opens the next level.
			if (result == null) {
				result = ApiClient.getCityList(
					WeShopSelectCityView.getActivity(parent.adapter.view),
					((CityItem) parent.adapter.cities.get(parent.position)).id);
				WeShopSelectCityView.getActivity(parent.adapter.view).runOnUiThread(this);
				return;
			}
			if (!result.status.success) {
				new AlertDialog.Builder(
						WeShopSelectCityView.getActivity(parent.adapter.view))
						.setIcon(R.drawable.ic_dialog_price)
						.setTitle(R.string.prompt)
						.setMessage(result.status.message)
						.setNeutralButton(R.string.prompt_ok,
								new CityRetryDialogListener(this)).show();
			} else if (result.hasSubCities) {
				// open the next level with the chosen cities listed first
				WeShopSelectCityView.getPreCities(parent.adapter.view).add(
						parent.adapter.cities.get(parent.position));
				Intent intent = new Intent(
						WeShopSelectCityView.getActivity(parent.adapter.view),
						BaseActivity.class);
				Bundle bundle = new Bundle();
				// Parents go first so the next level's rows 0 to level-1 are them. A pick at level
				// 0 gives one parent row at level 1, and two at level 2.
				result.cities.addAll(0,
						WeShopSelectCityView.getPreCities(parent.adapter.view));
				bundle.putSerializable("cityListInfo", result);
				bundle.putInt("level",
						WeShopSelectCityView.getLevel(parent.adapter.view) + 1);
				// The snapshot includes the chosen city. Removing it afterwards restores this
				// level's list, so picking again here doesn't add it twice.
				bundle.putParcelableArrayList("preCity",
						(ArrayList) WeShopSelectCityView
								.getPreCities(parent.adapter.view).clone());
				WeShopSelectCityView.getPreCities(parent.adapter.view).remove(
						WeShopSelectCityView.getPreCities(parent.adapter.view).size() - 1);
				intent.putExtras(bundle);
				ActionItem actionItem = new ActionItem();
				actionItem.actionType = 200005;
				intent.putExtra("ActionItem", actionItem);
				WeShopSelectCityView.getActivity(parent.adapter.view)
						.startActivityForResult(intent,
								60234);
			} else {
				new AlertDialog.Builder(
						WeShopSelectCityView.getActivity(parent.adapter.view))
						.setIcon(R.drawable.ic_dialog_price)
						.setTitle(R.string.prompt)
						.setMessage(R.string.prompt_item_invalid)
						.setNeutralButton(R.string.prompt_ok,
								new ConfirmDialogListener(this)).show();
			}
			// Dismissed here on every path that doesn't throw; the catch dismisses on failure.
			WeShopSelectCityView.getLoadingDialog(parent.adapter.view).dismiss();
		} catch (Exception e) {
			WeShopSelectCityView.getLoadingDialog(parent.adapter.view).dismiss();
			e.printStackTrace();
			// The user is told on the UI thread that the lookup failed.
			WeShopSelectCityView.getActivity(parent.adapter.view).runOnUiThread(() -> Toast.makeText(
					WeShopSelectCityView.getActivity(parent.adapter.view), R.string.prompt_network, Toast.LENGTH_SHORT).show());
		}
	}
}

/*
 * Shows one level of the city picker as a list whose rows come from the result's cities, through a
 * list adapter that is given this view. setup must run first: it fills the fields that the static
 * getters hand to the adapter and to the result handler, namely the activity, the level, the
 * places chosen before and the loading dialog.
 */
package cn.ralrotra.client2966092.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.LoadingDialog;
import unnamed.SelectCityResultHandler;

/**
 * One level of the city picker (0 provinces, 1 cities, 2 districts), the places chosen so far
 * listed first; the district chosen ends it.
 */
public final class WeShopSelectCityView extends LinearLayout {
	private BaseActivity activity;
	private int level;
	private LoadingDialog loadingDialog;
	private ArrayList preCities;

	public WeShopSelectCityView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, CityListResult result, int level, ArrayList preCities) {
		this.activity = activity;
		this.level = level;
		// A null list of earlier places becomes an empty one, so after setup getPreCities returns
		// a list, never null.
		this.preCities = preCities == null ? new ArrayList() : preCities;
		LayoutInflater.from(activity).inflate(R.layout.weshop_select_city, this);
		loadingDialog = LoadingDialog.create(activity);
		((ListView) findViewById(R.id.city_list)).setAdapter(new CityListAdapter(this, activity, result.cities));
		// The result handler is registered on the activity, so it gets the activity's results for
		// as long as the activity keeps it.
		activity.addResultListener(new SelectCityResultHandler(this));
	}

	public static BaseActivity getActivity(WeShopSelectCityView v) {
		return v.activity;
	}

	public static int getLevel(WeShopSelectCityView v) {
		return v.level;
	}

	public static LoadingDialog getLoadingDialog(WeShopSelectCityView v) {
		return v.loadingDialog;
	}

	public static ArrayList getPreCities(WeShopSelectCityView v) {
		return v.preCities;
	}
}

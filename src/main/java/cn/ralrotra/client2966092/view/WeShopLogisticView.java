/*
 * Shows an order's parcels as tabs and the chosen parcel's records in a list. setup inflates the
 * layout, builds an empty adapter and fires the first tab's click listener itself, so the first
 * parcel loads at once. showItems redraws the tabs and gives each one a listener. The listener and
 * adapter classes reach the dialog, handler, date format, last date and views through the static
 * accessors.
 */
package cn.ralrotra.client2966092.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticDialogDismissListener;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResult;

/**
 * An order's logistics: a tab for each parcel, the chosen parcel's records with their date labels,
 * and how long it has been on its way.
 */
public final class WeShopLogisticView extends LinearLayout {
	private BaseActivity activity;
	private LinearLayout itemLayout;
	private LoadingDialog progressDialog;
	/**
	 * Created without a looper, so it is bound to the thread that constructs the view.
	 */
	private final Handler handler = new Handler();
	/**
	 * A single pattern with seconds precision, shared through getDateFormat.
	 */
	private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * The year, month and day last stored through the setters below; all three are 0 until set.
	 */
	private int lastYear;
	private int lastMonth;
	private int lastDay;
	private LogisticAdapter adapter;
	private TextView elapsedTextView;

	public WeShopLogisticView(Context context) {
		super(context);
	}

	/** Shows the parcels' tabs and loads the first parcel's records. */
	public void setup(BaseActivity activity, LogisticResult result) {
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_logistic, this);
		itemLayout = (LinearLayout) findViewById(R.id.logistic_tabs);
		elapsedTextView = (TextView) findViewById(R.id.logistic_elapsed);
		progressDialog = LoadingDialog.create(activity);
		adapter = new LogisticAdapter(this, activity, new ArrayList());
		((ListView) findViewById(R.id.logistic_list)).setAdapter(adapter);
		// Fires the first tab's listener directly instead of waiting for a tap; result.tabs must
		// not be empty, or get(0) throws.
		new LogisticItemClickListener(this, result.tabs, result.tabs.get(0)).onClick(this);
	}

	/** Draws a tab for each parcel, the selected one marked. */
	public void showItems(List items, LinearLayout layout) {
		// Clears the old tabs first, so each call replaces the row instead of adding to it.
		layout.removeAllViews();
		for (Object item : items) {
			ActionItem tab = (ActionItem) item;
			Button button = new Button(activity);
			button.setText(tab.title);
			button.setSelected(tab.selected);
			button.setTextColor(getResources().getColor(tab.selected ? R.color.TabFontColor_Current : R.color.TabFontColor));
			// Each tab's listener gets the whole list along with its own tab.
			button.setOnClickListener(new LogisticItemClickListener(this, items, tab));
			// A width of 0 with a weight of 1 splits the row evenly, so three tabs each take a
			// third.
			layout.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public static LinearLayout getItemLayout(WeShopLogisticView v) {
		return v.itemLayout;
	}

	public static BaseActivity getActivity(WeShopLogisticView v) {
		return v.activity;
	}

	public static LoadingDialog getProgressDialog(WeShopLogisticView v) {
		return v.progressDialog;
	}

	public static Handler getHandler(WeShopLogisticView v) {
		return v.handler;
	}

	public static DateFormat getDateFormat(WeShopLogisticView v) {
		return v.dateFormat;
	}

	public static int getLastYear(WeShopLogisticView v) {
		return v.lastYear;
	}

	public static void setLastYear(WeShopLogisticView v, int year) {
		v.lastYear = year;
	}

	public static int getLastMonth(WeShopLogisticView v) {
		return v.lastMonth;
	}

	public static void setLastMonth(WeShopLogisticView v, int month) {
		v.lastMonth = month;
	}

	public static int getLastDay(WeShopLogisticView v) {
		return v.lastDay;
	}

	public static void setLastDay(WeShopLogisticView v, int day) {
		v.lastDay = day;
	}

	public static LogisticAdapter getAdapter(WeShopLogisticView v) {
		return v.adapter;
	}

	public static TextView getElapsedTextView(WeShopLogisticView v) {
		return v.elapsedTextView;
	}

	public static void showMessage(WeShopLogisticView v, Activity activity, String message) {
		// The OK button's listener gets this view.
		new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.prompt_ok, new LogisticDialogDismissListener(v)).show();
	}
}

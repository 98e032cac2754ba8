/*
 * Shows a loading dialog when built and loads the action's map list in the background. On the UI
 * thread it then dismisses the dialog and does one of three things. It reports a failure, opens a
 * BaseActivity carrying the list, action and inner item (mode 0 or above), or embeds a
 * CListMapView in the layout (negative mode).
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.LayoutRelative;
import cn.ralrotra.client2966092.view.CListMapView;

/**
 * Loads a map list off the UI thread, then opens a screen with its Baidu map or adds the map to
 * the container, depending on mode.
 */
public final class MapListTask extends AsyncTask<Object, Object, MapList> {
	private final Context context;
	private final ActionItem actionItem;
	private final int mode;
	private final InnerItem innerItem;
	private final LayoutRelative layout;
	private final RelativeLayout.LayoutParams layoutParams;
	private final LoadingDialog progressDialog;

	public MapListTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layout,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected MapList doInBackground(Object... args) {
		try {
			return ApiClient.loadMapList(context, actionItem);
		} catch (Exception e) {
			ApiClient.logError("MapListTask", "map list failed", e);
			// Null carries any failure to onPostExecute, which shows the generic load failure
			// text.
			return null;
		}
	}

	@Override
	protected void onPostExecute(MapList result) {
		progressDialog.dismiss();
		if (result == null) {
			AlertHelper.showMessage((Activity) context, context.getString(R.string.load_fail), null);
		} else if (!result.status.success) {
			AlertHelper.showMessage((Activity) context, result.status.message, result.status);
		} else if (mode >= 0) {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("MapList", result);
			intent.putExtra("ActionItem", actionItem);
			intent.putExtra("InnerItem", innerItem);
			// Without keepHistory, the opened screen is not kept in the back stack once the user
			// leaves it.
			if (!actionItem.keepHistory) {
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}
			// Mode 1 starts the screen for result with request code 60234, so the context must be
			// an activity; other modes add FLAG_ACTIVITY_NEW_TASK.
			if (mode == 1) {
				((Activity) context).startActivityForResult(intent, 60234);
			} else {
				context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
		} else {
			CListMapView view = new CListMapView(context);
			view.setup((BaseActivity) context, result);
			// When no layout params are given, the map fills the container in both directions.
			layout.addView(view, layoutParams == null ? new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) : layoutParams);
		}
	}
}

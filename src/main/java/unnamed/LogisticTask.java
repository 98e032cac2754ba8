/*
 * Shows a loading dialog as soon as it is built and fetches an order's logistics by the action's
 * parameter in the background. It then dismisses the dialog and either reports the failure, embeds
 * a logistics view in the given layout, or starts a BaseActivity that carries the result and the
 * action.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.LayoutRelative;
import cn.ralrotra.client2966092.view.WeShopLogisticView;

/**
 * Loads an order's logistics (its parcels), then opens the logistics screen (extra
 * "LogisticResult") or embeds it.
 */
public final class LogisticTask extends AsyncTask {
	private final Context context;
	private final ActionItem actionItem;
	private final int mode;
	private final LayoutRelative layout;
	private final RelativeLayout.LayoutParams layoutParams;
	private final LoadingDialog progressDialog;

	public LogisticTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layout,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.layout = layout;
		this.layoutParams = layoutParams;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			return ApiClient.getLogistic(context, actionItem.actionParam);
		} catch (Exception e) {
			e.printStackTrace();
			// Null stands for any failure, and onPostExecute turns it into the network error
			// message.
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object answer) {
		progressDialog.dismiss();
		LogisticResult result = (LogisticResult) answer;
		if (result == null) {
			AlertHelper.showMessage((Activity) context, context.getString(R.string.network_error), null);
		} else if (!result.status.success) {
			AlertHelper.showMessage((Activity) context, result.status.message, result.status);
		} else if (mode < 0) {
			WeShopLogisticView view = new WeShopLogisticView(context);
			view.setup((BaseActivity) context, result);
			view.setLayoutParams(layoutParams);
			layout.addView(view);
		} else {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("LogisticResult", result);
			intent.putExtra("ActionItem", actionItem);
			// Mode 1 starts the screen for result with request code 60234, which needs the context
			// to be an activity.
			if (mode == 1) {
				((Activity) context).startActivityForResult(intent, 60234);
			} else {
				// FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
				// activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}
	}
}

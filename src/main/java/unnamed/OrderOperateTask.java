/*
 * The same object is the click handler and the Runnable on both threads: onClick clears done and
 * starts a thread, whose run calls the server and posts the object to the UI thread; the second
 * run sees done and reports.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;

/**
 * Has the server do an order operation (on a worker thread), then on the UI thread shows its answer
 * and, when done, closes the screen with 60235.
 */
public final class OrderOperateTask implements View.OnClickListener, Runnable {
	private final BaseActivity activity;
	private final ActionItem item;
	private Dialog loading;
	private ApiResult status;
	private boolean done;

	public OrderOperateTask(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
	}

	public final void onClick(View v) {
		loading = LoadingDialog.create(activity);
		loading.show();
		done = false;
		new Thread(this).start();
	}

	public final void run() {
		if (!done) {
			status = null;
			try {
				// A failed call leaves status null, which the UI pass reports as network_error.
				status = ApiClient.operateOrder(activity, activity.session.userId, item.actionParam);
			} catch (Exception e) {
				e.printStackTrace();
			}
			done = true;
			activity.runOnUiThread(this);
			return;
		}
		loading.dismiss();
		if (status == null) {
			AlertHelper.showMessage(activity, activity.getString(R.string.network_error), null);
		} else if (status.success) {
			Toast.makeText(activity, status.message, Toast.LENGTH_SHORT).show();
			// The opener gets 60235 back.
			activity.setResult(60235);
			activity.finish();
		} else {
			AlertHelper.showMessage(activity, status.message, status);
		}
	}
}

/*
 * Loads the user's receiver address info in the background while a loading dialog shows, then acts
 * on it on the UI thread. By mode, a good result either opens BaseActivity with the data and the
 * action's fields as extras, or builds an address management view and adds it to the given layout.
 * A failed status or a null result shows a message instead, and the dialog is dismissed at the
 * end.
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
import cn.ralrotra.client2966092.view.WeShopReceiverAddressMgtView;

public final class ReceiverInfoTask extends AsyncTask {

	private Context context;
	private LoadingDialog progressDialog;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private ReceiverInfo data;
	private Intent intent;

	public ReceiverInfoTask(Context context, ActionItem actionItem, int mode,
			InnerItem innerItem, LayoutRelative layout,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		// The dialog is shown in the constructor, so the task has to be built on the UI thread.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	private ReceiverInfo loadReceiverInfo() {// 加载收货地址信息
		try {
			this.data = ApiClient.getReceiverInfo(context);
		} catch (Exception e) {
			// An exception is printed and leaves data as it was, null on a first run, which
			// onPostExecute reports as a network error.
			e.printStackTrace();
		}
		return data;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadReceiverInfo();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ReceiverInfo data = (ReceiverInfo) result;
		if (data != null) {
			if (data.status.success) {
				// 成功解析集合
				if (this.mode >= 0) {
					intent = new Intent(this.context, BaseActivity.class);
					intent.putExtra("ReceiverInfo", this.data);
					intent.putExtra("ActionItem", this.actionItem);
					intent.putExtra("ZID", this.actionItem.zid);
					intent.putExtra("ActionID", this.actionItem.actionId);
					intent.putExtra("SourceID", this.actionItem.sourceId);
					intent.putExtra("ActionParam", this.actionItem.actionParam);
					intent.putExtra("InnerItem", this.innerItem);
					if (!this.actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					// Mode 0 starts the activity plainly and mode 1 for a result with request code
					// 60234; negative modes take the view branch below.
					if (this.mode == 0) {
						this.context.startActivity(intent);
					} else if (this.mode == 1) {
						((Activity) this.context)
								.startActivityForResult(intent, 60234);
					}
				} else {
					WeShopReceiverAddressMgtView mgtView = new WeShopReceiverAddressMgtView(this.context);
					mgtView.setLayoutParams(layoutParams);
					mgtView.bindReceiverInfo(((BaseActivity) this.context), this.data);
					layout.addView(mgtView);
				}
			} else {
				AlertHelper.showMessage((Activity) this.context, data.status.message,
						data.status);
			}
		} else {
			AlertHelper.showMessage((Activity) this.context,
					this.context.getString(R.string.network_error), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(data);
	}
}

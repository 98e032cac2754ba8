/*
 * Fetches the checkout named by the action's parameters on a worker thread, then shows it.
 * openMode, set by Navigator, picks how it ends: -1 adds a WeShopOrderCartView to the given
 * layout, 1 starts BaseActivity for result 60234, and any other value starts it plainly.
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
import cn.ralrotra.client2966092.view.WeShopOrderCartView;

/**
 * Loads the checkout of chosen cart items (action 1306), then opens it in a new screen or embeds it
 * in the given layout, as the other open tasks do.
 */
public final class OrderCartTask extends AsyncTask {
	private Context context;
	private ActionItem action;
	private int openMode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;

	public OrderCartTask(Context context, ActionItem action, int openMode, InnerItem innerItem, LayoutRelative layout,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		// The loading dialog shows as soon as the task is built, before execute, and onPostExecute
		// dismisses it on every outcome.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			// Any exception becomes null, which onPostExecute reports as load_fail.
			return ApiClient.fetchOrderCart(context, action.actionParam);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object o) {
		dialog.dismiss();
		OrderCartInfo info = (OrderCartInfo) o;
		if (info == null) {
			AlertHelper.showMessage((Activity) context, context.getString(R.string.load_fail), null);
		} else if (!info.status.success) {
			AlertHelper.showMessage((Activity) context, info.status.message, info.status);
		} else if (openMode < 0) {
			// Embedded: layoutParams place the view in the host layout, and the context must be
			// the host BaseActivity.
			WeShopOrderCartView view = new WeShopOrderCartView(context);
			view.setLayoutParams(layoutParams);
			view.setCartInfo((BaseActivity) context, info);
			layout.addView(view);
		} else {
			Intent intent = new Intent(context, BaseActivity.class);
			// The parsed info goes as a Serializable extra, together with the action and inner
			// item.
			intent.putExtra("OrderCartInfo", info);
			intent.putExtra("ActionItem", action);
			intent.putExtra("InnerItem", innerItem);
			// From an Activity the screen opens for result 60234, as Navigator does.
			if (openMode == 1) {
				((Activity) context).startActivityForResult(intent, 60234);
			} else {
				context.startActivity(intent);
			}
		}
	}
}

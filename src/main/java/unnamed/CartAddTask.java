package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.ralrotra.client2966092.R;

/**
 * Puts an item into the account's cart (action 1305, its ActionParam names the item) and shows the
 * answer with its actions, such as opening the cart.
 */
public final class CartAddTask extends AsyncTask {
	private Context context;
	private ActionItem action;
	private LoadingDialog dialog;

	public CartAddTask(Context context, ActionItem action) {
		this.context = context;
		this.action = action;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			return ApiClient.addToCart(context, action.actionParam);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		dialog.dismiss();
		ApiResult status = (ApiResult) result;
		AlertHelper.showMessage((Activity) context, status != null ? status.message : context.getString(R.string.load_fail), status);
	}
}

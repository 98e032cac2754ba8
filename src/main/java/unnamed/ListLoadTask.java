package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.LayoutRelative;

/**
 * Loads page 1 of the list that the action names (232: the shop user's orders, "FilterType=N" picks
 * their state), then opens the my-orders screen on it; mode 1 opens it for result (60234). Its
 * callers open it from a BaseActivity and embed nothing, so the layout and its params go unused.
 */
public final class ListLoadTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private OrderInfo result;
	private LoadingDialog progressDialog;

	public ListLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected Object doInBackground(Object... params) {
		try
		{
			result = ApiClient.fetchOrderList(context, ((BaseActivity) context).session.userId, actionItem.actionParam, 20, 1);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(Object o)
	{
		progressDialog.dismiss();
		if (result == null)
		{
			AlertHelper.showMessage((Activity) context, context.getString(R.string.alert_load_data_fail), null);
		}
		else if (!result.status.success)
		{
			AlertHelper.showMessage((Activity) context, result.status.message, result.status);
		}
		else
		{
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("OrderInfo", result);
			intent.putExtra("ActionItem", actionItem);
			intent.putExtra("InnerItem", innerItem);
			if (mode == 1)
			{
				((Activity) context).startActivityForResult(intent, 60234);
			}
			else
			{
				context.startActivity(intent);
			}
		}
	}
}

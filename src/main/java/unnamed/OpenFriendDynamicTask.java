/*
 * Fetches the first page of 20 friend-dynamic entries in the background while a loading dialog
 * shows, then opens the result. The constructor shows the dialog, so the task must be created on
 * the UI thread. doInBackground stores the list in a field, and onPostExecute reads that field
 * rather than its argument. A non-negative mode starts an activity with the list and action data
 * as extras, a negative mode adds a new view to the given layout, and a failed or missing result
 * shows an alert.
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
import cn.ralrotra.client2966092.view.WeShopFriendDynamicView;

public final class OpenFriendDynamicTask extends AsyncTask {
	private FriendDynamicList result;
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;
	private Intent intent;
	
	public OpenFriendDynamicTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}
	
	private FriendDynamicList loadFriendDynamicList()
	{
		try
		{
			// If this call throws, result stays null, and onPostExecute then shows the generic
			// failure text.
			result = ApiClient.getFriendDynamicList(context, 1, 20);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			progressDialog.dismiss();
		}
		return result;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return loadFriendDynamicList();
	}
	
	@Override
	protected void onPostExecute(Object o)
	{
		if (result != null)
		{
			if (result.status.success)
			{
				if (mode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("FriendDynamicList", result);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory the intent gets FLAG_ACTIVITY_NO_HISTORY, so the started
					// activity does not stay on the back stack once the user leaves it.
					if (!actionItem.keepHistory)
					{
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0)//打开一个新Activity
					{
						context.startActivity(intent);
					}
					else if (mode == 1)//打开一个新Activity，并等待其返回结果
					{
						((Activity)context).startActivityForResult(intent, 60234);
					}
				}
				else//添加到当前Activity中
				{
					WeShopFriendDynamicView view = new WeShopFriendDynamicView(context);
					view.setLayoutParams(layoutParams);
					// In this branch the context must be a BaseActivity because of the cast. The
					// alert branches below likewise need it to be an Activity.
					view.setData((BaseActivity)context, result);
					layout.addView(view);
				}
			}
			else
			{
				AlertHelper.showMessage((Activity)context, result.status.message, result.status);
			}
		}
		else
		{
			AlertHelper.showMessage((Activity)context, context.getString(R.string.text_openfallfriend_failure), null);
		}
		// Every path through onPostExecute reaches this dismiss, after the navigation, embedding
		// or alert.
		progressDialog.dismiss();
		super.onPostExecute(o);
	}
}

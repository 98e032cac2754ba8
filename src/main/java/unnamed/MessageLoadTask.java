/*
 * Fetches message history for an action's param in the background, then acts on the reply on the
 * UI thread. The constructor shows a loading dialog, and onPostExecute dismisses it on every path.
 * The mode decides what happens on success: 0 starts BaseActivity, 1 starts it for result with
 * code 60234, and a negative mode adds a history list view to the given container. A reply with an
 * unsuccessful status shows its own message, and a null reply shows the load-failure string.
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
import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;

public final class MessageLoadTask extends AsyncTask
{
	private LoadingDialog loadingDialog;
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * Set by loadMessage. It stays null when the request throws, and onPostExecute takes that as a
	 * load failure.
	 */
	private MessageResult message;
	private Intent intent;

	public MessageLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;

		// The dialog appears as soon as the task is constructed, before execute is called.
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadMessage();
	}

	private MessageResult loadMessage() {
		try {
			message = ApiClient.getMessageHistory(context, actionItem.actionParam, 10, 1);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return message;
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		// result and the message field refer to the same object, so the branches below may read
		// either one.
		MessageResult loaded = (MessageResult)result;
		if(loaded != null)
		{
			if(loaded.status.success)
			{
				if(mode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("Message", message);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the started activity is not kept in the back stack once
					// the user leaves it.
					if(!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

					if(mode == 0)
						context.startActivity(intent);
					else if(mode == 1)
						((Activity) context).startActivityForResult(intent, 60234);
				}
				else
				{
					// A negative mode embeds the list instead of starting an activity, and the
					// cast below needs a BaseActivity context.
					WeShopMessageHistroyListView historyView = new WeShopMessageHistroyListView(context);
					historyView.setLayoutParams(layoutParams);
					historyView.setup((BaseActivity) context, message, actionItem);
					container.addView(historyView);
				}
			}
			else
			{
				// This path also casts the context to BaseActivity.
				AlertHelper.showMessage((BaseActivity) context, message.status.message, message.status);
			}
		}
		else
		{
			// A null result means the request threw, so there is no status to show.
			AlertHelper.showMessage((Activity) context, context.getString(R.string.load_fail), null);
		}
		loadingDialog.dismiss();

		super.onPostExecute(result);
	}
}

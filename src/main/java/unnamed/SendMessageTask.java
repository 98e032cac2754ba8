/*
 * Sends the text from the history view's input box off the UI thread. It builds the message-add
 * URL from the base URL, the action parameter, the URL-encoded message and the common parameters,
 * then makes the request. UpdateMessageListRunnable is posted to the view's UI handler on success,
 * and ShowSendFailureRunnable on a failed status. Any exception posts its message instead.
 */
package unnamed;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class SendMessageTask implements Runnable
{
	final SendMessageClickListener listHolder;
	
	public SendMessageTask(SendMessageClickListener listHolder)
	{
		this.listHolder = listHolder;
	}
	
	@Override
	public void run()
	{
		SendMessageResult response;
		try {
			BaseActivity activity = WeShopMessageHistroyListView.getActivity(listHolder.view);
			String userParam = WeShopMessageHistroyListView.getActionItem(listHolder.view).actionParam;
			String msg = WeShopMessageHistroyListView.getMessageInput(listHolder.view).getMessage();
			// URLEncoder form-encodes the text, so a message "a b" is sent as Msg=a+b.
			String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/user/WsMsgAdd." + UrlBuilder.pageExtension + "?" + userParam + "&Msg=" + URLEncoder.encode(msg) + UrlBuilder.getCommonParams(activity);
			response = new SendMessageResult(HttpClient.request(activity, url, 0, true, false));
			if (!response.status.success)
			{
				WeShopMessageHistroyListView.getUiHandler(listHolder.view).post(new ShowSendFailureRunnable(this, response));
			}
			else
			{
				WeShopMessageHistroyListView.getUiHandler(listHolder.view).post(new UpdateMessageListRunnable(this, response));
			}
		} catch (final Exception e) {
			e.printStackTrace();
			WeShopMessageHistroyListView.getUiHandler(listHolder.view).post(new Runnable() {
				@Override
				public void run() {
					WeShopMessageHistroyListView.showMessage(listHolder.view, WeShopMessageHistroyListView.getActivity(listHolder.view), e.getMessage());
				}
			});
		}
	}
}

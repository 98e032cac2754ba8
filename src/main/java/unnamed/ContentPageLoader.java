/*
 * Fetches one page of content for the view off the UI thread and hands a good result to the view's
 * handler. The view's loading flag keeps a second run from starting while one is in flight, and it
 * is cleared on success, on a failed status and on an exception alike.
 */
package unnamed;

import cn.ralrotra.client2966092.view.ContentShowView;

public final class ContentPageLoader implements Runnable {

	final ContentShowView view;

	public ContentPageLoader(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			// If a load is already running, this call does nothing. loading is cleared once the
			// answer or an exception is in.
			if (this.view.loading) {// 正在加载
				return;
			}

			ApiClient.log("ZhuiDebug", "screenwidth" + this.view.screenwidth + ":");

			this.view.loading = true;
			if (this.view.CurrentPage == 1) {
				// Page 1 resets the collected HTML buffer, while later pages leave it in place.
				this.view.webcontent = new StringBuilder();
			}
			int CurrentNoOptimizeMode = this.view.preferences.getInt("NoOptimize", 0);
			this.view.NightMode = this.view.preferences.getBoolean("NightMode", false);
			this.view.contentshowInfo = ApiClient.getContentShowInfo(this.view.context,
					this.view.actionItem.zid, this.view.actionItem.actionId, this.view.url,
					this.view.actionItem.actionParam, this.view.CurrentPage,
					CurrentNoOptimizeMode, this.view.NavID, this.view.Refresh,
					this.view.screenwidth, this.view.actionItem,
					this.view.Refresh == "1");

			// Refresh goes out once as given and is then reset to "0" for the following requests.
			this.view.Refresh = "0";
			this.view.progressDialog.dismiss();
			ApiClient.log("ZhuiDebug", "EndLoadingHtml");
			if (this.view.contentshowInfo.status.success == true) {// 如果返回状态正确
				this.view.mHandler.post(new ContentShowRunnable(this));
				this.view.loading = false;
			} else {
				this.view.progressDialog.dismiss();
				this.view.loading = false;
				// A failed status dismisses the progress dialog and shows the action dialog built
				// from that status.
				this.view.GetActionDialog(this.view.context, this.view.contentshowInfo.status);
			}

		} catch (Exception e) {
			e.printStackTrace();
			this.view.loading = false;
			this.view.progressDialog.dismiss();
			this.view.mHandler.post(new ContentErrorRunnable(this,e));
		}
	}
}

/*
 * Submits the order cart to the server and routes the user by the answer. It appends each
 * non-empty seller remark to the view's comment string, builds the submit URL from the view's cart
 * fields and sends it through HttpClient. On success it sets result 10009 on the activity and
 * opens either the pay screen or an order-done screen. A refused submit or any exception posts a
 * message to the view's handler. The progress dialog is dismissed on each path, whether the
 * request returns or something throws.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.WeShopPayActivity;
import cn.ralrotra.client2966092.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class CartSubmitRunnable implements Runnable {
	final CartSubmitTask task;

	CartSubmitRunnable(CartSubmitTask task) {
		this.task = task;
	}

	public final void run() {
		try {
			// Each non-empty remark adds "&sellerComment_<position>=<remark>"; index 2 with
			// "fast" adds "&sellerComment_2=fast".
			for (int i = 0; i < task.clickListener.cartView.remarks.size(); i++) {
				// A remark equal to the empty string sends no parameter for its position.
				if (!task.clickListener.cartView.remarks.get(i).remark.equals("")) {
					WeShopOrderCartView.appendComment(task.clickListener.cartView, "&sellerComment_" + task.clickListener.cartView.remarks.get(i).position + "=" + URLEncoder.encode(task.clickListener.cartView.remarks.get(i).remark));
				}
			}

			BaseActivity context = WeShopOrderCartView.getActivity(task.clickListener.cartView);
			String cartId = WeShopOrderCartView.getCartId(task.clickListener.cartView);
			String address = WeShopOrderCartView.getAddress(task.clickListener.cartView);
			String total = WeShopOrderCartView.getTotal(task.clickListener.cartView);
			long receiver = WeShopOrderCartView.getReceiverId(task.clickListener.cartView);
			String identity = WeShopOrderCartView.getCartInfo(task.clickListener.cartView).orderIdentity;
			// Address, total and the remarks follow the CartID; the common parameters come last.
			String uri = UrlBuilder.getBaseUrl(context, "") + "/weshop/order/WsOrderCartSubmit." + UrlBuilder.pageExtension + "?CartID=" + cartId + "&Address=" + URLEncoder.encode(address) + "&Total=" + URLEncoder.encode(total) + WeShopOrderCartView.getComments(task.clickListener.cartView) + "&ReceiverId=" + receiver + "&OrderIdentity=" + identity + UrlBuilder.getCommonParams(context);

			// The response is parsed into a status, a flag for whether payment is needed, trade
			// ids and pay types.
			CartSubmitResult result = new CartSubmitResult(HttpClient.request(context, uri, 0, true, false));
			WeShopOrderCartView.getProgressDialog(task.clickListener.cartView).dismiss();
			// Result code 10009, with an empty intent, is set on the hosting activity before the
			// next screen starts.
			if (result.status.success) {
				WeShopOrderCartView.getActivity(task.clickListener.cartView).setResult(10009, new Intent());

				// Both branches start their screen with request code 60234. The no-pay branch
				// opens a base activity with action type 200003 and the buyok flag.
				if (result.needPay) {
					Intent intent = new Intent(WeShopOrderCartView.getActivity(task.clickListener.cartView), WeShopPayActivity.class);
					intent.putExtra("TIDs", result.tradeIds);
					intent.putExtra("PayTypeList", result.payTypes);
					WeShopOrderCartView.getActivity(task.clickListener.cartView).startActivityForResult(intent, 60234);
				} else {
					Intent intent = new Intent(WeShopOrderCartView.getActivity(task.clickListener.cartView), BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					actionItem.actionType = 200003;

					intent.putExtra("buyok", true);
					intent.putExtra("ActionItem", actionItem);
					WeShopOrderCartView.getActivity(task.clickListener.cartView).startActivityForResult(intent, 60234);
				}
			} else {
				// The refusal message is posted to the view's handler rather than shown directly,
				// the same way the exception path does it.
				WeShopOrderCartView.getHandler(task.clickListener.cartView).post(new CartSubmitErrorRunnable(this, result));
			}
		} catch (Exception e) {
			// Any exception, including one from encoding, the request or parsing, ends here: the
			// dialog is closed and the network prompt string is shown.
			WeShopOrderCartView.getProgressDialog(task.clickListener.cartView).dismiss();
			e.printStackTrace();
			// The order did not go through: the user is told so, as for a refused submit.
			WeShopOrderCartView.getHandler(task.clickListener.cartView).post(() -> WeShopOrderCartView.showMessage(task.clickListener.cartView, WeShopOrderCartView.getActivity(task.clickListener.cartView), WeShopOrderCartView.getActivity(task.clickListener.cartView).getString(R.string.prompt_network)));
		}
	}
}

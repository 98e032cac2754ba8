/*
 * Runs on a worker thread: it fetches the current receiver info, then opens BaseActivity with that
 * info and an ActionItem of type 210, asking for a result under request code 60234, which
 * OrderCartActivityResultListener handles. The cart view's progress dialog is dismissed on both
 * success and failure, and a failure is only printed.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.view.WeShopOrderCartView;

final class OrderCartAddressTask implements Runnable
{
	private CartModifyClickListener parent;
    OrderCartAddressTask(CartModifyClickListener parent)
    {
    	this.parent = parent;
    }
    public final void run()
    {
        try
        {
            ReceiverInfo addressInfo = ApiClient.getReceiverInfo(WeShopOrderCartView.getActivity(this.parent.cartView));
            Intent intent = new Intent(WeShopOrderCartView.getActivity(this.parent.cartView), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 210;
            intent.putExtra("ReceiverInfo", addressInfo);
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(this.parent.cartView).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getProgressDialog(this.parent.cartView).dismiss();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            WeShopOrderCartView.getProgressDialog(this.parent.cartView).dismiss();
        }
    }
}

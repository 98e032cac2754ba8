/*
 * Confirms an order's second action from a dialog. It appends the first good's item id, the first
 * good's order id and the order's seller id to the action parameters. It then marks the action
 * confirmed and opens it in the my-order view's container.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.view.WeShopMyOrderView;

final class ReviewClickListener implements DialogInterface.OnClickListener {
	private SecondActionClickListener holder;

	ReviewClickListener(SecondActionClickListener listener) {
		super();
		holder = listener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Each parameter is added only when its name is not already in the string, so confirming a
		// second time does not add it again.
		if (holder.order.actions.get(1).actionParam.indexOf("itemid") < 0) {
			ActionItem actionItem = holder.order.actions.get(1);
			actionItem.actionParam = actionItem.actionParam + "&itemid=" + holder.order.goods.get(0).itemId;
		}
		if (holder.order.actions.get(1).actionParam.indexOf("OID") < 0) {
			ActionItem actionItem = holder.order.actions.get(1);
			actionItem.actionParam = actionItem.actionParam + "&OID=" + holder.order.goods.get(0).orderId;
		}
		if (holder.order.actions.get(1).actionParam.indexOf("toUID") < 0) {
			ActionItem actionItem = holder.order.actions.get(1);
			actionItem.actionParam = actionItem.actionParam + "&toUID=" + holder.order.sellerId;
		}
		holder.order.actions.get(1).confirmed = true;
		Navigator.open(holder.adapter.activity, holder.order.actions.get(1), WeShopMyOrderView.getContainer(holder.adapter.view), null, null);
	}
}

/*
 * A tap on an order row's second action opens a confirm dialog; confirming passes this listener,
 * with its adapter and order, to ReviewClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2966092.R;

/**
 * Asks to confirm an order row's second action; ReviewClickListener opens it.
 */
final class SecondActionClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	final WeShopOrder order;

	SecondActionClickListener(OrderListAdapter adapter, WeShopOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	public final void onClick(View v) {
		// The title of order.actions.get(1) fills the confirm message, and Cancel only closes the
		// dialog.
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.prompt)
				.setMessage(adapter.activity.getString(R.string.order_operate_confirm, order.actions.get(1).title))
				.setPositiveButton(R.string.prompt_ok, new ReviewClickListener(this)).setNegativeButton(android.R.string.cancel, null).show();
	}
}

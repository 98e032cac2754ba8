package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopLoginView;

public final class OrderListClickListener implements View.OnClickListener {
	private WeShopLoginView view;

	public OrderListClickListener(WeShopLoginView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		// Same flow as the orders button, on the same source id. A null or empty id shows
		// a toast and opens nothing.
		if (MyApplication.myOrdersSourceId != null && !MyApplication.myOrdersSourceId.equals("")) {
			ActionItem actionItem = new ActionItem();
			actionItem.actionId = 20;
			actionItem.actionType = 10;

			actionItem.sourceId = MyApplication.myOrdersSourceId;
			Navigator.open(WeShopLoginView.getActivity(this.view), actionItem, null);
		} else {
			Toast.makeText(
					WeShopLoginView.getActivity(this.view),
					WeShopLoginView.getActivity(this.view).getResources()
							.getString(R.string.orders_not_set), Toast.LENGTH_SHORT).show();
		}
	}
}

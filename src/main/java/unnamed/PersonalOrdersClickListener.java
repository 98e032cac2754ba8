/*
 * Opens the user's orders page on click. If the app-wide myOrdersSourceId is set, it builds an
 * ActionItem with action id 20, type 10 and that source id and passes it to Navigator.open. If the
 * id is null or empty, it shows the orders_not_set toast instead. The login view is used only to
 * reach its activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopLoginView;

//我的订单
public final class PersonalOrdersClickListener implements
		View.OnClickListener {
	private WeShopLoginView view;

	public PersonalOrdersClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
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

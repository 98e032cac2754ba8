/*
 * On a click, opens the order's addressLink through Navigator from the order-submit view's
 * activity, with no extra argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopOrderSubmitView;

public final class SubmitClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView	view;

	public SubmitClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Navigator.open(WeShopOrderSubmitView.getActivity(view),
				WeShopOrderSubmitView.getOrder(view).addressLink, null);
	}
}

/*
 * Each listener is bound to one pay type when built, and a tap only forwards that fixed type to
 * the pay screen's pay method.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.PaylistActivity;

/**
 * Pays the screen's trades in the tapped way.
 */
public final class PayTypeClickListener implements View.OnClickListener {
	private PaylistActivity activity;
	private String payType;

	public PayTypeClickListener(PaylistActivity activity, String payType) {
		this.activity = activity;
		this.payType = payType;
	}

	@Override
	public final void onClick(View view) {
		activity.pay(payType);
	}
}

package cn.ralrotra.client2966092.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The shop's category and tag buttons: the filter button opens and closes it, a touch elsewhere
 * closes it.
 */
public final class ShopFilterView extends LinearLayout implements View.OnClickListener {

	public ShopFilterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void collapse() {
		setVisibility(GONE);
	}

	@Override
	public void onClick(View v) {
		setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
	}
}

package cn.ralrotra.client2966092.component;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ActionItem;
import unnamed.Navigator;

/**
 * The cart button of a screen's title bar.
 */
public final class CartView extends ImgTxtButton {

	public CartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Opens the cart. */
	public void open() {
		ActionItem cart = new ActionItem();
		cart.actionType = 1302;
		cart.title = text.getText().toString();
		Navigator.open(getContext(), cart, null);
	}
}

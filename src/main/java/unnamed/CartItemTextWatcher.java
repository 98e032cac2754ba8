package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps what the buyer writes to a shop as that shop's remark for the submit.
 */
final class CartItemTextWatcher implements TextWatcher {
	private CartAdapter adapter;
	private CartItem item;

	CartItemTextWatcher(CartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void afterTextChanged(Editable text) {
		adapter.cartView.remarks.get(item.groupKey).remark = text.toString();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}

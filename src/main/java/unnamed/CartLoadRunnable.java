package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopCartView;

/**
 * Loading task for cart view
 *
 */
public final class CartLoadRunnable implements Runnable {
	private WeShopCartView view;

	public CartLoadRunnable(WeShopCartView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
        try {
        	// Exceptions from loading, binding or the summary update are printed and told in a toast.
        	CartResult cartResult = ApiClient.fetchShopCart(WeShopCartView.getContext(view));
        	if (cartResult.status.success) {
        		WeShopCartView.bindCart(view, cartResult);
        		WeShopCartView.updateSummary(view);
        	}
        	else {
        		// On a server failure the message is shown in an alert with a single OK button, on the UI thread.
        		WeShopCartView.getContext(view).runOnUiThread(() -> new AlertDialog.Builder(WeShopCartView.getContext(view))
				.setIcon(R.drawable.dialog_icon)
				.setTitle(R.string.weshop_error_title)
				.setMessage(cartResult.status.message)
				.setNeutralButton(R.string.weshop_general_ok_text, new CartErrorDismissListener(this))
				.show());
        	}
            
		} catch (Exception ex) {
			ex.printStackTrace();
			WeShopCartView.getContext(view).runOnUiThread(() -> Toast.makeText(WeShopCartView.getContext(view), R.string.prompt_network, Toast.LENGTH_SHORT).show());
		}

	}

}

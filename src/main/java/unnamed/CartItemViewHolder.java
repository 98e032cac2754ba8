/*
 * Holds the views of one cart row: the header layout fills title, price and the editable field,
 * and the item layout fills the rest; textWatcher keeps the watcher so it can be removed on the
 * next bind.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.view.WeShopOrderCartView;

public final class CartItemViewHolder
{
  TextView titleView;
  EditText quantityEdit;
  CartItemTextWatcher textWatcher;
  LinearLayout container;
  TextView countView;
  TextView discountView;
  TextView priceView;
  TextView remarkView;
  TextView shippingView;
  TextView specView;
  TextView weightView;

  CartItemViewHolder(WeShopOrderCartView view)
  {
  }
}

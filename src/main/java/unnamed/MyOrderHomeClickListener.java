/*
 * Returns from the order screen to the main activity when clicked. The intent is started from the
 * order view's activity, with flags that clear the stack above main.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2966092.main;
import cn.ralrotra.client2966092.view.WeShopMyOrderView;

public final class MyOrderHomeClickListener
  implements View.OnClickListener
{
  private WeShopMyOrderView orderView;

  public MyOrderHomeClickListener(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(WeShopMyOrderView.getActivity(this.orderView), main.class);
    // Activities above main close, and a running main is reused instead of recreated.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // addFlags keeps CLEAR_TOP, while a second setFlags call here would replace it.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    WeShopMyOrderView.getActivity(this.orderView).startActivity(intent);
  }
}

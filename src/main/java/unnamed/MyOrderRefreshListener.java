package unnamed;

import android.content.Intent;

import cn.ralrotra.client2966092.view.WeShopMyOrderView;

public final class MyOrderRefreshListener
  implements ActivityResultListener
{
  private WeShopMyOrderView orderView;

  public MyOrderRefreshListener(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Result code 60235 reloads from page 1. The list is cleared first, so the reload does not
    // append to old rows, and the end position is forgotten, so the list's end loads page 2 again.
    if (resultCode == 60235)
    {
      WeShopMyOrderView.getOrderItems(this.orderView).clear();
      WeShopMyOrderView.setPage(this.orderView, 1);
      WeShopMyOrderView.setLastPosition(this.orderView, -1);
      new Thread(WeShopMyOrderView.getLoadTask(this.orderView)).start();
    }
  }
}

package unnamed;

import android.content.Intent;

import cn.ralrotra.client2966092.view.WeShopMyOrderView;

public final class MyOrderRefreshListener
  implements ActivityResultListener
{
  private WeShopMyOrderView orderView;

  public MyOrderRefreshListener(WeShopMyOrderView paramWeShopMyOrderView)
  {
    this.orderView = paramWeShopMyOrderView;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Result code 60235 reloads from page 1. The list is cleared first, so the reload does not
    // append to old rows, and the end position is forgotten, so the list's end loads page 2 again.
    if (paramInt2 == 60235)
    {
      WeShopMyOrderView.getOrderItems(this.orderView).clear();
      WeShopMyOrderView.setPage(this.orderView, 1);
      WeShopMyOrderView.setLastPosition(this.orderView, -1);
      new Thread(WeShopMyOrderView.getLoadTask(this.orderView)).start();
    }
  }
}

/*
 * Passes an OrderInfo to a WeShopMyOrderView by calling its showOrder method.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopMyOrderView;

public class WeShopOrderUpdater
{
  public final WeShopMyOrderView orderView;

  public WeShopOrderUpdater(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }

  public void updateOrders(OrderInfo info)
  {
    this.orderView.showOrder(info);
  }
}

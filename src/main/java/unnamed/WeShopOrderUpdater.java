package unnamed;

import cn.ralrotra.client2966092.view.WeShopMyOrderView;

public class WeShopOrderUpdater
{
  public final WeShopMyOrderView orderView;

  public WeShopOrderUpdater(WeShopMyOrderView paramWeShopMyOrderView)
  {
    this.orderView = paramWeShopMyOrderView;
  }

  public void updateOrders(OrderInfo paramOrderInfo)
  {
    this.orderView.showOrder(paramOrderInfo);
  }
}

package unnamed;

import cn.ralrotra.client2966092.view.WeShopMyOrderView;

/**
 * Loads one page of 20 orders for the session user on a background thread.
 */
public final class MyOrderLoader
  implements Runnable
{
  final WeShopMyOrderView orderView;

  public MyOrderLoader(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }

  @Override
  public final void run()
  {
    // The loading flag is set before the request, so the scroll listener starts no second load
    // meanwhile.
    WeShopMyOrderView.setLoading(this.orderView, true);
    try
    {
      WeShopMyOrderView.setOrderData(this.orderView, ApiClient.fetchOrderList(WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getActivity(this.orderView).session.userId, WeShopMyOrderView.getActivity(this.orderView).actionItem.actionParam, 20, WeShopMyOrderView.getPage(this.orderView)));
      // On a failed status the message is shown through the handler and the list is not refreshed;
      // the page goes back and the end position is forgotten, so the list's end asks for it again.
      if (!WeShopMyOrderView.getOrderData(this.orderView).status.success)
      {
        WeShopMyOrderView.setPage(this.orderView, Math.max(1, WeShopMyOrderView.getPage(this.orderView) - 1));
        WeShopMyOrderView.setLastPosition(this.orderView, -1);
        WeShopMyOrderView.setLoading(this.orderView, false);
        WeShopMyOrderView.getHandler(this.orderView).post(new MyOrderFailTask(this));
        return;
      }
      WeShopMyOrderView.refreshList(this.orderView);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // After an exception the page goes back and the loading flag is cleared, so a later scroll can
      // try again.
      WeShopMyOrderView.setPage(this.orderView, Math.max(1, WeShopMyOrderView.getPage(this.orderView) - 1));
      WeShopMyOrderView.setLastPosition(this.orderView, -1);
      WeShopMyOrderView.setLoading(this.orderView, false);
      WeShopMyOrderView.getHandler(this.orderView).post(new MyOrderErrorTask(this, e));
    }
  }
}

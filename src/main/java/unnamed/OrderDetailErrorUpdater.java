/*
 * Posted by OrderDetailLoader after an exception, this shows the exception's message through the
 * page's error display; getMessage may return null.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopOrderDetailPage;

final class OrderDetailErrorUpdater
  implements Runnable
{
  private OrderDetailLoader loader;
  private Exception e;

  OrderDetailErrorUpdater(OrderDetailLoader loader, Exception e)
  {
    this.loader = loader;
    this.e = e;
  }

  @Override
  public final void run()
  {
    WeShopOrderDetailPage.showOrderError(this.loader.page, WeShopOrderDetailPage.getActivity(this.loader.page), this.e.getMessage());
  }
}

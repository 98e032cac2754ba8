/*
 * Posted by OrderDetailLoader when the status fails, this shows the status message of the response
 * the loader stored on the page.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopOrderDetailPage;

final class OrderDetailFailUpdater
  implements Runnable
{
  private OrderDetailLoader loader;

  OrderDetailFailUpdater(OrderDetailLoader loader)
  {
    this.loader = loader;
  }

  @Override
  public final void run()
  {
    WeShopOrderDetailPage.showOrderError(this.loader.page, WeShopOrderDetailPage.getActivity(this.loader.page), WeShopOrderDetailPage.getDetailResponse(this.loader.page).status.message);
  }
}

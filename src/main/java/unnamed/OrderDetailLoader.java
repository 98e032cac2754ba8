/*
 * Fetches the detail response and stores it on the page, then refreshes the page or posts an
 * updater to the page's handler. OrderDetailFailUpdater is posted when the status fails, and
 * OrderDetailErrorUpdater, with the exception, when the fetch throws.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopOrderDetailPage;

/**
 * Loads the order detail (the order the page's action names) for the session user on a background
 * thread.
 */
public final class OrderDetailLoader
  implements Runnable
{
  final WeShopOrderDetailPage page;

  public OrderDetailLoader(WeShopOrderDetailPage page)
  {
    this.page = page;
  }

  @Override
  public final void run()
  {
    try
    {
      // Stored before the status check because the fail updater reads the message back from the
      // page.
      WeShopOrderDetailPage.setDetailResponse(this.page, ApiClient.fetchOrderDetail(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getActivity(this.page).session.userId, WeShopOrderDetailPage.getActionItem(this.page).actionParam));
      if (!WeShopOrderDetailPage.getDetailResponse(this.page).status.success)
      {
        WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailFailUpdater(this));
        return;
      }
      this.page.refreshView();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailErrorUpdater(this, e));
    }
  }
}

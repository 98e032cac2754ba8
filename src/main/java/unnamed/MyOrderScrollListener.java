/*
 * Drives paging of the order list. When the last row comes into view, it advances the view's page
 * and starts the shared load task on a new thread. It does not do this on the last page or while a
 * load is running.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopMyOrderView;

public final class MyOrderScrollListener
  implements ScrollListener
{
  private WeShopMyOrderView orderView;

  public MyOrderScrollListener(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }

  /**
   * Example: with 20 rows, 8 visible and the first visible at 12, 12 + 8 = 20, so a load fires. A
   * list of 8 rows with all 8 visible never fires.
   */
  @Override
  public final void onScroll(int firstVisible, int visibleCount, int totalCount)
  {
    // loads the next page once the last row becomes visible
    if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != WeShopMyOrderView.getLastPosition(this.orderView)))
    {
      // Stored even when no load starts, so the same position does not fire twice; MyOrderLoader
      // resets it to -1 after a failure.
      WeShopMyOrderView.setLastPosition(this.orderView, firstVisible);
      if ((WeShopMyOrderView.getPage(this.orderView) < WeShopMyOrderView.getPageCount(this.orderView)) && (!WeShopMyOrderView.isLoading(this.orderView)))
      {
        // The page is raised before the thread starts because the load task reads it; on failure
        // the loader steps it back, never below 1.
        WeShopMyOrderView.increasePage(this.orderView);
        WeShopMyOrderView.getLoadingView(this.orderView).setVisibility(View.VISIBLE);
        new Thread(WeShopMyOrderView.getLoadTask(this.orderView)).start();
      }
    }
  }
}

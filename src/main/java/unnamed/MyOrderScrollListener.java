package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopMyOrderView;

public final class MyOrderScrollListener
  implements ScrollListener
{
  private WeShopMyOrderView orderView;

  public MyOrderScrollListener(WeShopMyOrderView paramWeShopMyOrderView)
  {
    this.orderView = paramWeShopMyOrderView;
  }

  /**
   * Arguments are first visible row, visible count and total count. A load starts only when rows
   * overflow the screen and the last row is visible. The stored position stops one position firing
   * twice, e.g. 15 + 5 == 20 fires once.
   */
  @Override
  public final void onScroll(int paramInt1, int paramInt2, int paramInt3)
  {
    // loads the next page once the last row becomes visible
    if ((paramInt2 < paramInt3) && (paramInt1 + paramInt2 == paramInt3) && (paramInt1 != WeShopMyOrderView.getLastPosition(this.orderView)))
    {
      WeShopMyOrderView.setLastPosition(this.orderView, paramInt1);
      // The page advances only while more pages remain and no load is running.
      if ((WeShopMyOrderView.getPage(this.orderView) < WeShopMyOrderView.getPageCount(this.orderView)) && (!WeShopMyOrderView.isLoading(this.orderView)))
      {
        WeShopMyOrderView.increasePage(this.orderView);
        WeShopMyOrderView.getLoadingView(this.orderView).setVisibility(View.VISIBLE);
        new Thread(WeShopMyOrderView.getLoadTask(this.orderView)).start();
      }
    }
  }
}

/*
 * Run on its own thread by OrderDetailResultListener. A result code of 60235 starts the page's
 * reload task on a further thread, and any other code does nothing.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopOrderDetailPage;

final class OrderDetailReloadTask
  implements Runnable
{
  private OrderDetailResultListener listener;
  private int resultCode;

  OrderDetailReloadTask(OrderDetailResultListener listener, int resultCode)
  {
    this.listener = listener;
    this.resultCode = resultCode;
  }

  @Override
  public final void run()
  {
    if (this.resultCode == 60235)
      new Thread(WeShopOrderDetailPage.getReloadTask(this.listener.page)).start();
  }
}

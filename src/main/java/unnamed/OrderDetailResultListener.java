package unnamed;

import android.content.Intent;

import cn.ralrotra.client2966092.view.WeShopOrderDetailPage;

/**
 * Reacts to results returned to the order detail page: a screen it opened (60234) that answers 60235
 * (paid, operated) reloads the page.
 */
public final class OrderDetailResultListener
  implements ActivityResultListener
{
  final WeShopOrderDetailPage page;

  public OrderDetailResultListener(WeShopOrderDetailPage paramWeShopOrderDetailPage)
  {
    this.page = paramWeShopOrderDetailPage;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    if (paramInt1 == 60234)
      new Thread(new OrderDetailReloadTask(this, paramInt2)).start();
  }
}

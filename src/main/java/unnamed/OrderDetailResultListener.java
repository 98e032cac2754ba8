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

  public OrderDetailResultListener(WeShopOrderDetailPage page)
  {
    this.page = page;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (requestCode == 60234)
      new Thread(new OrderDetailReloadTask(this, resultCode)).start();
  }
}

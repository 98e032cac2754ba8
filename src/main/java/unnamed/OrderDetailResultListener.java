package unnamed;

import android.content.Intent;

import cn.ralrotra.client2966092.view.WeShopOrderDetailPage;

/**
 * Reacts to results returned to the order detail page. Only result code 60234 is acted on.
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
    if (paramInt2 == 60234)
      new Thread(new OrderDetailReloadTask(this, paramInt2));
  }
}

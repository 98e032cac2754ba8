/*
 * On click, sets enabled to false on the second action of the page's detail response and opens
 * that action through Navigator. The response must be loaded and hold at least two actions.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopOrderDetailPage;

public final class OrderDetailRefundClickListener
  implements View.OnClickListener
{
  private WeShopOrderDetailPage page;

  public OrderDetailRefundClickListener(WeShopOrderDetailPage page)
  {
    this.page = page;
  }

  @Override
  public final void onClick(View view)
  {
    WeShopOrderDetailPage.getDetailResponse(this.page).actions.get(1).enabled = false;
    Navigator.open(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getDetailResponse(this.page).actions.get(1), null);
  }
}

/*
 * Opens the stored action through Navigator from the detail page's activity when clicked; the
 * clicked view is not read.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopOrderDetailPage;

public final class OrderDetailButtonClickListener
  implements View.OnClickListener
{
  private WeShopOrderDetailPage page;
  private ActionItem action;

  public OrderDetailButtonClickListener(WeShopOrderDetailPage page, ActionItem action)
  {
    this.page = page;
    this.action = action;
  }

  @Override
  public final void onClick(View view)
  {
    Navigator.open(WeShopOrderDetailPage.getActivity(this.page), this.action, null);
  }
}

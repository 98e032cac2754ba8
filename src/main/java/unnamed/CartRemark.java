package unnamed;

import cn.ralrotra.client2966092.view.WeShopOrderCartView;

/**
 * What the buyer writes to a shop of the checkout; position is the shop's group key. The remark
 * starts as an empty string, not null.
 */
public final class CartRemark
{
  public int position;
  String remark = "";

  public CartRemark(WeShopOrderCartView view)
  {
  }
}

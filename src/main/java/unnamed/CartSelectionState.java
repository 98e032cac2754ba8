package unnamed;

import cn.ralrotra.client2966092.view.WeShopOrderCartView;

/**
 * Position and remark of a cart selection. The remark starts as an empty string, not null.
 */
public final class CartSelectionState
{
  public int position;
  String remark = "";

  public CartSelectionState(WeShopOrderCartView view)
  {
  }
}

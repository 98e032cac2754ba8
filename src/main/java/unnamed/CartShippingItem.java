/*
 * One shipping line: CartFreightUpdater matches its itemId and fills its title and value.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopOrderCartView;

public final class CartShippingItem
{
  public int itemId;
  public String title;
  public String value;

  public CartShippingItem(WeShopOrderCartView view)
  {
  }
}

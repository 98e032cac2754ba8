/*
 * Fetches the freight for the cart to a chosen address. run reads the cart id and receiver id from
 * the cart view and the city from the address, then sends one request. It hands the parsed
 * FreightResponse to the view's handler inside a CartFreightUpdater, which applies it.
 */
package unnamed;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.view.WeShopOrderCartView;

final class CartFreightLoader implements Runnable
{
  final OrderCartActivityResultListener resultListener;
  private ShippingAddress address;

  CartFreightLoader(OrderCartActivityResultListener resultListener, ShippingAddress address)
  {
    this.resultListener = resultListener;
    this.address = address;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopOrderCartView.getActivity(this.resultListener.view);
      String cartId = WeShopOrderCartView.getCartId(this.resultListener.view);
      // Only the city id is taken from the address.
      int cityId = this.address.cityId;
      long receiverId = WeShopOrderCartView.getReceiverId(this.resultListener.view);
      // asks the server for the freight of the cart to the chosen city
      String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + UrlBuilder.pageExtension + "?"
          + "&cartId=" + cartId + "&cityId=" + cityId + "&receiverId=" + receiverId + UrlBuilder.getCommonParams(activity);
      FreightResponse response = new FreightResponse(HttpClient.request(activity, url, 0, true, false));
      WeShopOrderCartView.getHandler(this.resultListener.view).post(new CartFreightUpdater(this, response));
      return;
    }
    catch (Exception e)
    {
      // On any exception nothing is posted, so the view keeps its previous freight values.
      e.printStackTrace();
    }
  }
}

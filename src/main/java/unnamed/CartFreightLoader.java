package unnamed;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.view.WeShopOrderCartView;

/**
 * Runs off the main thread. It asks for the freight quote of the cart to the chosen address's city
 * and hands the result to the view's handler.
 */
final class CartFreightLoader implements Runnable
{
  final OrderCartActivityResultListener cartTask;
  private ShippingAddress address;

  CartFreightLoader(OrderCartActivityResultListener paramOrderCartActivityResultListener, ShippingAddress paramShippingAddress)
  {
    this.cartTask = paramOrderCartActivityResultListener;
    this.address = paramShippingAddress;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopOrderCartView.getActivity(this.cartTask.view);
      String str1 = WeShopOrderCartView.getCartId(this.cartTask.view);
      int i = this.address.cityId;
      long l1 = WeShopOrderCartView.getReceiverId(this.cartTask.view);
      // asks the server for the freight of the cart to the chosen city
      String str2 = UrlBuilder.getBaseUrl(localBaseActivity, "");
      String str3 = str2 + "/weshop/order/WsOrderCartYunfeiCalculator." + UrlBuilder.pageExtension + "?";
      String str4 = str3 + "&cartId=" + str1;
      String str5 = str4 + "&cityId=" + i;
      String str6 = str5 + "&receiverId=" + l1;
      String str7 = str6 + UrlBuilder.getCommonParams(localBaseActivity);
      // This is a blocking network call. Any exception, including one while building the URL, only
      // gets logged below and the cart rows stay as they were.
      FreightResponse localFreightResponse = new FreightResponse(HttpClient.request(localBaseActivity, str7, 0, true, false));
      // Row and total changes must run on the handler's thread, so the result is posted instead of
      // applied here.
      WeShopOrderCartView.getHandler(this.cartTask.view).post(new CartFreightUpdater(this, localFreightResponse));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}

/*
 * Applies a freight response to the cart view on the handler's thread. On success it writes each
 * quote into the first shipping entry of the group with the same item id. It then redraws the
 * list, rebuilds the freight list, adds the amounts of priced quotes and shows the total. On
 * failure it shows the status message.
 */
package unnamed;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopOrderCartView;

final class CartFreightUpdater
  implements Runnable
{
  private CartFreightLoader loader;
  private FreightResponse response;

  CartFreightUpdater(CartFreightLoader loader, FreightResponse response)
  {
    this.loader = loader;
    this.response = response;
  }

  @Override
  public final void run()
  {
    if (this.response.status.success)
    {
      for (int i = 0; i < this.loader.resultListener.view.groups.size(); i++)
      {
        // Only the first entry of each group is matched, so every group needs at least one entry.
        CartShippingItem shipping = this.loader.resultListener.view.groups.get(i).get(0);
        for (int j = 0; j < this.response.items.size(); j++)
        {
          if (shipping.itemId == this.response.items.get(j).itemId)
          {
            // Codes -1 and 0 show the freight label with the quote text. Code 1 shows the text as
            // the title and the formatted detail as the value. Any other code leaves the entry as
            // it was.
            switch (this.response.items.get(j).quote.code)
            {
            case -1:
            case 0:
              shipping.title = WeShopOrderCartView.getActivity(this.loader.resultListener.view).getResources().getString(R.string.freight);
              shipping.value = this.response.items.get(j).quote.text;
              break;
            case 1:
              shipping.title = this.response.items.get(j).quote.text;
              shipping.value = this.response.items.get(j).quote.detail.format();
              break;
            default:
              break;
            }
          }
        }
      }
      this.loader.resultListener.cartAdapter.notifyDataSetChanged();
      WeShopOrderCartView.setFreightList(this.loader.resultListener.view, WeShopOrderCartView.buildFreightList(this.loader.resultListener.view));
      for (int k = 0; k < this.response.items.size(); k++)
      {
        FreightQuote quote = this.response.items.get(k).quote;
        // Example: a quote with code 2 and amount 8.5 and a quote with code 1 and an empty amount
        // pass only 8.5 to addShippingCost. Codes 0 and -1 add nothing, and parseDouble throws on
        // text that is not a number.
        if ((quote.code > 0) && (quote.detail != null) && (quote.detail.amount != null) && (!quote.detail.amount.equals("")))
          WeShopOrderCartView.addShippingCost(this.loader.resultListener.view, Double.parseDouble(quote.detail.amount));
      }
      WeShopOrderCartView.getTotalView(this.loader.resultListener.view).setText(WeShopOrderCartView.getCurrencySymbol(this.loader.resultListener.view) + String.format("%.2f", WeShopOrderCartView.getTotalFreight(this.loader.resultListener.view)));
    }
    else
    {
      WeShopOrderCartView.showMessage(this.loader.resultListener.view, WeShopOrderCartView.getActivity(this.loader.resultListener.view), this.response.status.message);
    }
  }
}

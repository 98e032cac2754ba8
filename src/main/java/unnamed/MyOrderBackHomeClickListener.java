package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2966092.main;
import cn.ralrotra.client2966092.view.WeShopMyOrderView;

public final class MyOrderBackHomeClickListener
  implements View.OnClickListener
{
  private WeShopMyOrderView orderView;

  public MyOrderBackHomeClickListener(WeShopMyOrderView paramWeShopMyOrderView)
  {
    this.orderView = paramWeShopMyOrderView;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(WeShopMyOrderView.getActivity(this.orderView), main.class);
    // Activities above main close, and a running main is reused instead of recreated.
    localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    WeShopMyOrderView.getActivity(this.orderView).startActivity(localIntent);
  }
}

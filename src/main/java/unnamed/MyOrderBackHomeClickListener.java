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
    // 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 536870912 is FLAG_ACTIVITY_SINGLE_TOP. Activities
    // above main close, and a running main is reused instead of recreated.
    localIntent.setFlags(67108864);
    localIntent.addFlags(536870912);
    WeShopMyOrderView.getActivity(this.orderView).startActivity(localIntent);
  }
}

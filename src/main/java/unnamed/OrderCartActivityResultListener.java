/*
 * Handles the result of the address screen started under request code 60234 for the order cart. It
 * shows the chosen receiver's name, number and address on the cart view. When the address id
 * changes, it reloads the freight on a new thread. Only result codes 10002 and 10003 are handled,
 * and a result without a ReceiverInfo extra changes nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopOrderCartView;

public final class OrderCartActivityResultListener implements ActivityResultListener
{
	final WeShopOrderCartView view;
	final CartAdapter cartAdapter;
	public OrderCartActivityResultListener(WeShopOrderCartView view,CartAdapter cartAdapter)
	{
		this.view = view;
		this.cartAdapter = cartAdapter;
	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003))
        {
            ReceiverInfo receiverInfo = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
            if (receiverInfo != null)
            {
            	///填充地址信息
                WeShopOrderCartView.getReceiverInfoText(this.view).setVisibility(View.VISIBLE);
                ///显示地址
                WeShopOrderCartView.getAddressText(this.view).setVisibility(View.VISIBLE);
                ///隐藏按钮
                WeShopOrderCartView.getAddAddressView(this.view).setVisibility(View.GONE);
                String label = WeShopOrderCartView.getActivity(this.view).getResources().getString(R.string.receiver_label);
                ///填充收获信息
                if (!receiverInfo.mobile.equals(""))
                {
                	WeShopOrderCartView.getReceiverInfoText(this.view).setText((label + " " + receiverInfo.name) + "  " + receiverInfo.mobile);
                }
                else if (!receiverInfo.phone.equals(""))
                {
                    WeShopOrderCartView.getReceiverInfoText(this.view).setText((label + " " + receiverInfo.name) + "  " + receiverInfo.phone);
                }
                WeShopOrderCartView.getAddressText(this.view).setText(receiverInfo.address);
                ///重新获取一次运费
                WeShopOrderCartView.setAddressId(this.view, receiverInfo.id);
                // freightAddressId is updated before the thread starts, so another result with the
                // same id does not start a second freight load.
                if (WeShopOrderCartView.getFreightAddressId(this.view) != receiverInfo.id)
                {
                	WeShopOrderCartView.setFreightAddressId(this.view, receiverInfo.id);
                    new Thread(new CartFreightLoader(this,receiverInfo)).start();
                }
            }
        }
    }
}

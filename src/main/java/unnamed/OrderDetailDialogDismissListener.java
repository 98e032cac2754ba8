/*
 * A dialog button handler that only dismisses the dialog; the constructor takes the detail page
 * but keeps nothing from it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.view.WeShopOrderDetailPage;

public final class OrderDetailDialogDismissListener
  implements DialogInterface.OnClickListener
{
  public OrderDetailDialogDismissListener(WeShopOrderDetailPage page)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}

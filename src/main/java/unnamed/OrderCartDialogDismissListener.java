/*
 * A dialog button handler that only dismisses the dialog; the constructor takes the cart view but
 * keeps nothing from it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.view.WeShopOrderCartView;

public final class OrderCartDialogDismissListener
  implements DialogInterface.OnClickListener
{
  public OrderCartDialogDismissListener(WeShopOrderCartView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}

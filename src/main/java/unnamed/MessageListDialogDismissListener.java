/*
 * A dialog button handler that only dismisses the dialog; the constructor takes the message list
 * view but keeps nothing from it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.view.WeShopMessageLastListView;

public final class MessageListDialogDismissListener
  implements DialogInterface.OnClickListener
{
  public MessageListDialogDismissListener(WeShopMessageLastListView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}

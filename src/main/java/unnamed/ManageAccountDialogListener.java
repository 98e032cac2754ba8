/*
 * Opens ManageAccountActivity from the parent activity with isExtends set to true. The which
 * argument is ignored, so every button wired to this listener does the same thing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2966092.ManageAccountActivity;

final class ManageAccountDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    private AccountClickListener account;

    ManageAccountDialogListener(AccountClickListener account)
    {
        this.account = account;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(account.parent.activity, ManageAccountActivity.class);
        intent.putExtra("isExtends", true);
        account.parent.activity.startActivity(intent);
    }
}

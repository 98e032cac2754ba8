package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2966092.ManageAccountActivity;

final class ManageAccountDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    private FeedbackClickListener account;

    ManageAccountDialogListener(FeedbackClickListener feedbackclicklistener)
    {
        account = feedbackclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent(account.parent.activity, ManageAccountActivity.class);
        intent.putExtra("isExtends", true);
        account.parent.activity.startActivity(intent);
    }
}

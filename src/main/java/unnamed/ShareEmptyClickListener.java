/*
 * Dialog button listener whose constructor and onClick do nothing. The activity argument is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.ShareActivity;

public final class ShareEmptyClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public ShareEmptyClickListener(ShareActivity activity)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    }
}

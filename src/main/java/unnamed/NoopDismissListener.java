/*
 * Dialog button handler whose click does nothing; the constructor's activity argument is not
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.BaseActivity;

public final class NoopDismissListener implements DialogInterface.OnClickListener {
    public NoopDismissListener(BaseActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}

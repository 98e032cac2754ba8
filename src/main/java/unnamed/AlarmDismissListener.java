/*
 * Dialog button handler that closes the alarm alert activity by calling finish on it, whichever
 * button index was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener {
    private AlarmAlert alert;

    public AlarmDismissListener(AlarmAlert alert) {
        this.alert = alert;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        alert.finish();
    }
}

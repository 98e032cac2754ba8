/*
 * Dialog button handler that opens the main activity with the alarm's identifiers and content,
 * then finishes the alert. The fields of the held AlarmInfo are copied into a bundle under fixed
 * keys, so the receiving activity must read those same key names.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client2966092.AlarmAlert;
import cn.ralrotra.client2966092.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener {
    private AlarmAlert alert;
    private AlarmInfo alarmInfo;

    public AlarmOpenListener(AlarmAlert alert, AlarmInfo alarmInfo) {
        this.alert = alert;
        this.alarmInfo = alarmInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(alert, main.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("SCID", alarmInfo.scId);
        bundle.putInt("SoftID", alarmInfo.softId);
        bundle.putLong("NewLastID", alarmInfo.newLastId);
        bundle.putString("NewContent", alarmInfo.newContent);
        bundle.putInt("ZhuiType", alarmInfo.zhuiType);
        bundle.putInt("ZhuiID", alarmInfo.zhuiId);
        intent.putExtras(bundle);
        alert.startActivity(intent);
        // The alert finishes only after startActivity has been called, so the main screen takes
        // its place.
        alert.finish();
    }
}

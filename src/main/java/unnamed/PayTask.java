/*
 * Opens the payment screen for an action while a loading dialog shows: the constructor shows the
 * dialog, doInBackground pulls the TID and toUID numbers out of actionParam and starts
 * WeShopPayActivity for result with code 60234, and onPostExecute dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.WeShopPayActivity;

public final class PayTask extends AsyncTask {
    private LoadingDialog dialog;
    private Context context;
    private ActionItem action;

    @Override
    protected final Object doInBackground(Object[] params) {
        long tid = 0;
        long uid = 0;
        String[] list = action.actionParam.split("&");
        // The TID and toUID entries are read
        for (int i = 0; i < list.length; i++) {
            // Entries are matched by substring and split at "=", e.g. "TID=5&toUID=7" gives tid 5
            // and uid 7; a missing key leaves its value 0, and a non-numeric value throws
            // NumberFormatException.
            if (list[i].indexOf("TID") >= 0) {
                tid = Long.parseLong(list[i].split("=")[1]);
            }
            else if (list[i].indexOf("toUID") >= 0) {
                uid = Long.parseLong(list[i].split("=")[1]);
            }
        }

        Intent intent = new Intent(context, WeShopPayActivity.class);
        intent.putExtra("TID", tid);
        intent.putExtra("toUID", uid);
        intent.putExtra("PayTypeList", action.payTypeList);
        intent.putExtra("ResultCode", 60235);
        ((BaseActivity) context).startActivityForResult(intent, 60234);
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        dialog.dismiss();
        super.onPostExecute(result);
    }

    public PayTask(Context context, ActionItem action) {
        this.context = context;
        this.action = action;
        this.dialog = LoadingDialog.create(context);
        dialog.show();
    }
}

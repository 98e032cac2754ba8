/*
 * Logs the user out locally. It clears the in-memory login string and the stored login string,
 * user name and password, and resets TSID and haveSend in the app's default preference file. It
 * then sets result code 1 on the account screen and closes it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    private LogoutClickListener listener;

    LogoutConfirmListener(LogoutClickListener listener)
    {
        this.listener = listener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        UrlBuilder.loginString = "";
        SharedPreferences.Editor editor = listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", "");
        editor.putString("username", "");
        editor.putString("password", "");
        // commit writes synchronously, so the cleared values reach storage before the activity
        // finishes.
        editor.commit();
        // The result has to be set before finish for the activity that started this screen to
        // receive it.
        listener.view.activity.setResult(1);
        PrefsHelper prefs = new PrefsHelper(listener.view.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client2966092_preferences", Context.MODE_PRIVATE));
        prefs.putString("TSID", "");
        prefs.putBoolean("haveSend", false);
        listener.view.activity.finish();
    }
}

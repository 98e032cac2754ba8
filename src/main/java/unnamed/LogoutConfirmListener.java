package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    private LogoutClickListener listener;

    LogoutConfirmListener(LogoutClickListener logoutclicklistener)
    {
        listener = logoutclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        UrlBuilder.loginString = "";
        SharedPreferences.Editor editor = listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", "");
        editor.putString("username", "");
        editor.putString("password", "");
        editor.commit();
        listener.view.activity.setResult(1);
        PrefsHelper prefshelper = new PrefsHelper(listener.view.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client2966092_preferences", Context.MODE_PRIVATE));
        prefshelper.putString("TSID", "");
        prefshelper.putBoolean("haveSend", false);
        listener.view.activity.finish();
    }
}

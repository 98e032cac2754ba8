/*
 * Handles a tap on the account screen's logout entry by showing one of two dialogs, chosen by
 * whether a login token was passed in. With a token, the positive button goes to
 * LogoutConfirmListener and the negative button to a cancel listener. Without one, the dialog
 * offers login, register and a third button, handled by the Guest listeners.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.UserInfoActivity;

final class LogoutClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Package-visible so that the dialog listeners can reach the view and its activity.
     */
    final UserInfoView view;
    /**
     * Login string read from preferences by UserInfoView, where an empty string means not logged
     * in. It must not be null, because onClick calls equals on it.
     */
    private String token;

    LogoutClickListener(UserInfoView view, UserInfoActivity activity, String token)
    {
        this.view = view;
        this.token = token;
    }

    public final void onClick(View v)
    {
        // logged in: ask to log out; otherwise offer login or registration
        if(!token.equals(""))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.activity);
            builder.setIcon(R.drawable.icon);
            builder.setTitle(R.string.mobile_application_dialogtitle).setMessage(R.string.logout_confirm).setPositiveButton(R.string.mobile_download, new LogoutConfirmListener(this)).setNegativeButton(R.string.button_cancel, new LogoutLoggedInCancelListener(this)).show();
            return;
        } else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.activity);
            builder.setIcon(R.drawable.icon);
            builder.setTitle(R.string.mobile_application_dialogtitle).setMessage(view.activity.getString(R.string.login_or_register)).setPositiveButton(R.string.login, new GuestLoginListener(this)).setNeutralButton(R.string.register, new GuestRegisterListener(this)).setNegativeButton(R.string.auto_register_title, new GuestCancelListener(this)).show();
            return;
        }
    }
}

package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2966092.UserInfoActivity;

final class LogoutClickListener
    implements android.view.View.OnClickListener
{

    final UserInfoView view;
    private String token;

    LogoutClickListener(UserInfoView userinfoview, UserInfoActivity userinfoactivity, String s)
    {
        view = userinfoview;
        token = s;
    }

    public final void onClick(View view1)
    {
        // logged in: ask to log out; otherwise offer login or registration
        if(!token.equals(""))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.activity);
            builder.setIcon(0x7f02009e);
            builder.setTitle(0x7f070028).setMessage(0x7f0700c2).setPositiveButton(0x7f070025, new LogoutConfirmListener(this)).setNegativeButton(0x7f070026, new LogoutLoggedInCancelListener(this)).show();
            return;
        } else
        {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(view.activity);
            builder1.setIcon(0x7f02009e);
            builder1.setTitle(0x7f070028).setMessage(view.activity.getString(0x7f0701ff)).setPositiveButton(0x7f07002c, new GuestLoginListener(this)).setNeutralButton(0x7f070053, new GuestRegisterListener(this)).setNegativeButton(0x7f070054, new GuestCancelListener(this)).show();
            return;
        }
    }
}

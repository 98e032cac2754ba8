/*
 * Fills the account screen from the "login" preferences: the stored user name and password, with a
 * not-saved message in place of an empty password. When no login string is stored, the logout
 * entry's text changes to login/register. In both cases its click goes to LogoutClickListener
 * together with that string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.UserInfoActivity;

public final class UserInfoView extends RelativeLayout
{

    final UserInfoActivity activity;

    public UserInfoView(UserInfoActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.user_info, this);
        activity.setTitleBar(getResources().getString(R.string.account_info));
        SharedPreferences prefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        String userName = prefs.getString("username", "");
        String password = prefs.getString("password", "");
        TextView nameView = (TextView)findViewById(R.id.info_name);
        // Joins the label, a full-width colon and the stored name, which is empty when none is
        // saved.
        nameView.setText((new StringBuilder()).append(activity.getString(R.string.account_user_name)).append("\uFF1A").append(userName).toString());
        TextView passwordView = (TextView)findViewById(R.id.info_password);
        String shownPassword;
        // Registration stores an empty password, so right after registering this shows the
        // not-saved text.
        if("".equals(password))
        {
            shownPassword = activity.getString(R.string.password_not_saved);
        } else
        {
            shownPassword = password;
        }
        passwordView.setText((new StringBuilder()).append(activity.getString(R.string.account_password)).append("\uFF1A").append(shownPassword).toString());
        TextView logoutView = (TextView)findViewById(R.id.info_logout);
        // An empty value means not logged in. The same value decides which dialog
        // LogoutClickListener shows.
        String loginString = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        if(loginString.equals(""))
        {
            logoutView.setText(getResources().getString(R.string.login_register));
        }
        logoutView.setOnClickListener(new LogoutClickListener(this, activity, loginString));
    }
}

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

    public UserInfoView(UserInfoActivity userinfoactivity, Context context)
    {
        super(context);
        activity = userinfoactivity;
        inflate(context, R.layout.user_info, this);
        userinfoactivity.setTitleBar(getResources().getString(R.string.account_info));
        SharedPreferences sharedpreferences = userinfoactivity.getSharedPreferences("login", Context.MODE_PRIVATE);
        String userName = sharedpreferences.getString("username", "");
        String password = sharedpreferences.getString("password", "");
        TextView textview = (TextView)findViewById(R.id.info_name);
        textview.setText((new StringBuilder()).append(userinfoactivity.getString(R.string.account_user_name)).append("\uFF1A").append(userName).toString());
        TextView textview1 = (TextView)findViewById(R.id.info_password);
        String shownPassword;
        if("".equals(password))
        {
            shownPassword = userinfoactivity.getString(R.string.password_not_saved);
        } else
        {
            shownPassword = password;
        }
        textview1.setText((new StringBuilder()).append(userinfoactivity.getString(R.string.account_password)).append("\uFF1A").append(shownPassword).toString());
        TextView textview2 = (TextView)findViewById(R.id.info_logout);
        String loginString = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        if(loginString.equals(""))
        {
            textview2.setText(getResources().getString(R.string.login_register));
        }
        textview2.setOnClickListener(new LogoutClickListener(this, userinfoactivity, loginString));
    }
}

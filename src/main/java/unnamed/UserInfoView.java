package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.UserInfoActivity;

public final class UserInfoView extends RelativeLayout
{

    final UserInfoActivity activity;

    public UserInfoView(UserInfoActivity userinfoactivity, Context context)
    {
        super(context);
        activity = userinfoactivity;
        inflate(context, 0x7f030018, this);
        userinfoactivity.setTitleBar(getResources().getString(0x7f0700a8));
        SharedPreferences sharedpreferences = userinfoactivity.getSharedPreferences("login", 0);
        String userName = sharedpreferences.getString("username", "");
        String password = sharedpreferences.getString("password", "");
        TextView textview = (TextView)findViewById(0x7f0a005b);
        textview.setText((new StringBuilder()).append(userinfoactivity.getString(0x7f0700a9)).append("\uFF1A").append(userName).toString());
        TextView textview1 = (TextView)findViewById(0x7f0a005c);
        String shownPassword;
        if("".equals(password))
        {
            shownPassword = userinfoactivity.getString(0x7f0700de);
        } else
        {
            shownPassword = password;
        }
        textview1.setText((new StringBuilder()).append(userinfoactivity.getString(0x7f0700ab)).append("\uFF1A").append(shownPassword).toString());
        TextView textview2 = (TextView)findViewById(0x7f0a005d);
        String loginString = activity.getSharedPreferences("login", 0).getString("loginstr", "");
        if(loginString.equals(""))
        {
            textview2.setText(getResources().getString(0x7f07002d));
        }
        textview2.setOnClickListener(new LogoutClickListener(this, userinfoactivity, loginString));
    }
}

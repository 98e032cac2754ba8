package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2966092.RegActivity;

final class RegSubmitClickListener
    implements android.view.View.OnClickListener
{

    final RegFormView view;
    private EditText username;
    private EditText password;
    private EditText phone;
    private EditText email;

    RegSubmitClickListener(RegFormView regformview, RegActivity regactivity, EditText usernameField, EditText passwordField, EditText phoneField ,EditText emailField)
    {
        view = regformview;
        username = usernameField;
        password = passwordField;
        phone = phoneField;
        email = emailField;
    }

    public final void onClick(View view1)
    {
        String userName = username.getText().toString().trim();
        String passWord = password.getText().toString().trim();
        String userPhone = phone.getText().toString().trim();
        String userEmail = email.getText().toString().trim();
        if(userName != null && passWord != null && !userName.equals("") && !passWord.equals(""))
        {
            (new Thread(new RegRequestRunnable(this, userName, passWord, userPhone, userEmail))).start();
        }
    }
}

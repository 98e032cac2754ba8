/*
 * When submit is tapped, reads and trims the four registration fields. It starts
 * RegRequestRunnable on a new thread only when both user name and password are non-empty. Phone
 * and email may be empty.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2966092.RegActivity;

final class RegSubmitClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Package-visible because RegRequestRunnable reaches the activity through this field.
     */
    final RegFormView view;
    private EditText username;
    private EditText password;
    private EditText phone;
    private EditText email;

    RegSubmitClickListener(RegFormView view, RegActivity activity, EditText username, EditText password, EditText phone ,EditText email)
    {
        this.view = view;
        this.username = username;
        this.password = password;
        this.phone = phone;
        this.email = email;
    }

    public final void onClick(View v)
    {
        String userName = username.getText().toString().trim();
        String passWord = password.getText().toString().trim();
        String userPhone = phone.getText().toString().trim();
        String userEmail = email.getText().toString().trim();
        // toString never returns null, so the null tests always pass. A name or password made only
        // of spaces trims to empty, and the tap is then ignored with no message.
        if(userName != null && passWord != null && !userName.equals("") && !passWord.equals(""))
        {
            (new Thread(new RegRequestRunnable(this, userName, passWord, userPhone, userEmail))).start();
        }
    }
}

/*
 * Inflates the registration form into this layout and wires the submit button to
 * RegSubmitClickListener with the four input fields. It then sets the activity's title bar.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.RegActivity;

public final class RegFormView extends RelativeLayout
{

    /**
     * Package-visible so that the submit listener and the request runnable can reach the activity
     * for preferences, results and finishing.
     */
    final RegActivity activity;

    public RegFormView(RegActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        // Inflation has to come before the findViewById calls, which only search this layout's
        // children.
        inflate(context, R.layout.register, this);
        EditText usernameField = (EditText)findViewById(R.id.reg_name);
        EditText passwordField = (EditText)findViewById(R.id.reg_password);
        EditText phoneField = (EditText)findViewById(R.id.reg_phone);
        EditText emailField = (EditText)findViewById(R.id.reg_email);
        ((TextView)findViewById(R.id.reg_submit)).setOnClickListener(new RegSubmitClickListener(this, activity, usernameField, passwordField, phoneField, emailField));
        activity.setTitleBar(getResources().getString(R.string.reg_title));
    }
}

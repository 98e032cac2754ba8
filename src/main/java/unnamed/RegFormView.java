package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.RegActivity;

public final class RegFormView extends RelativeLayout
{

    final RegActivity activity;

    public RegFormView(RegActivity regactivity, Context context)
    {
        super(context);
        activity = regactivity;
        inflate(context, 0x7f0300bb, this);
        EditText usernameField = (EditText)findViewById(0x7f0a0378);
        EditText passwordField = (EditText)findViewById(0x7f0a0379);
        EditText phoneField = (EditText)findViewById(0x7f0a037a);
        EditText emailField = (EditText)findViewById(0x7f0a037b);
        ((TextView)findViewById(0x7f0a037c)).setOnClickListener(new RegSubmitClickListener(this, regactivity, usernameField, passwordField, phoneField, emailField));
        regactivity.setTitleBar(getResources().getString(0x7f0701bc));
    }
}

package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopLoginView;

//发送验证码
public final class LoginSendCodeClickListener implements View.OnClickListener
{
	final WeShopLoginView loginView;
    public LoginSendCodeClickListener(WeShopLoginView loginView)
    {
    	this.loginView = loginView;
    }
    public final void onClick(View v) {
        // Empty input and any length other than 11 characters each show their own string resource.
        // Only exactly 11 characters sends the code.
        if (WeShopLoginView.getPhoneEdit(this.loginView).getText().length() == 0) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.phone_empty, Toast.LENGTH_LONG).show();
        }
        else if (WeShopLoginView.getPhoneEdit(this.loginView).getText().length() != 11) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.phone_length, Toast.LENGTH_LONG).show();
        }
        else {
            // The countdown starts at once without waiting for the send result. It keeps the
            // button disabled until it ends, on a pool thread of its own, as a minute on the
            // serial executor would hold back every other AsyncTask.
            new Thread(new SendPhoneCodeTask(this)).start();
            new CountdownTask(this.loginView).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{60});
        }
    }
}

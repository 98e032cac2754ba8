/*
 * Handles the login button: it hides the soft keyboard using the code field's window token, then
 * starts LoginByPhoneTask on a new thread. Each click starts its own request.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopLoginView;

//登录
public final class LoginButtonClickListener implements View.OnClickListener
{
	final WeShopLoginView loginView;
    public LoginButtonClickListener(WeShopLoginView loginView)
    {
    	this.loginView = loginView;
    }	
    public final void onClick(View v)
    {
    	WeShopLoginView.getInputMethodManager(this.loginView).hideSoftInputFromWindow(
        		WeShopLoginView.getCodeEdit(this.loginView).getWindowToken(), 0);
        new Thread(new LoginByPhoneTask(this)).start();
    }
}

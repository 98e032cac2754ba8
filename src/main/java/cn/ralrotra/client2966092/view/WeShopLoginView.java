/*
 * Builds the shop login screen, which uses a phone number and a code. setup inflates the layout,
 * keeps the phone, code and send-code views, and gives each button a listener built with this
 * view. Those listeners reach the fields, the activity, the keyboard manager and the handler
 * through the static accessors, so setup must run before any of them.
 */
package cn.ralrotra.client2966092.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import unnamed.LoginButtonClickListener;
import unnamed.LoginSendCodeClickListener;
import unnamed.NoOpDialogClickListener;
import unnamed.OrderListClickListener;
import unnamed.PersonalOrdersClickListener;

/**
 * The shop login by phone: a code sent to the phone, then the login with it; and the shortcuts to
 * the orders.
 */
public final class WeShopLoginView extends LinearLayout {
	/**
	 * Created without a looper, so it is bound to the thread that constructs the view.
	 */
	private final Handler handler = new Handler();
	private BaseActivity activity;
	private EditText phoneEdit;
	private EditText codeEdit;
	private TextView sendCodeButton;

	public WeShopLoginView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity) {
		this.activity = activity;
		// Passing this as the root attaches the inflated layout to this view.
		inflate(activity, R.layout.weshop_login, this);
		phoneEdit = (EditText) findViewById(R.id.weshop_phone);
		codeEdit = (EditText) findViewById(R.id.weshop_code);
		sendCodeButton = (TextView) findViewById(R.id.weshop_send_code);
		// The send-code button is kept in a field and returned by getSendCodeButton.
		sendCodeButton.setOnClickListener(new LoginSendCodeClickListener(this));
		findViewById(R.id.weshop_login).setOnClickListener(new LoginButtonClickListener(this));
		findViewById(R.id.weshop_my_orders).setOnClickListener(new PersonalOrdersClickListener(this));
		findViewById(R.id.weshop_order_list).setOnClickListener(new OrderListClickListener(this));
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static EditText getPhoneEdit(WeShopLoginView view) {
		return view.phoneEdit;
	}

	public static EditText getCodeEdit(WeShopLoginView view) {
		return view.codeEdit;
	}

	public static TextView getSendCodeButton(WeShopLoginView view) {
		return view.sendCodeButton;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		// Needs the activity that setup stores; the service is looked up on each call.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static Handler getHandler(WeShopLoginView view) {
		return view.handler;
	}

	/** A message with one OK button. */
	public static void showMessage(WeShopLoginView view, Context context, String message) {
		// The positive button's listener gets this view.
		new AlertDialog.Builder(context).setTitle(R.string.mobile_application_dialogtitle).setMessage(message)
				.setPositiveButton(R.string.mobile_download, new NoOpDialogClickListener(view)).show();
	}
}

/*
 * Robolectric tests of the account screens against the backend's account store: main's first-start
 * dialog, log in, register, changing the name and the password, the account menu, and the info
 * screen with log out. start() opens a screen with isExtends set, as the account menu does, and
 * type() fills a field by id. Each flow that succeeds is checked in up to three places: the
 * backend account, UrlBuilder.loginString and the "login" preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Accounts;
import cn.ralrotra.client2966092.ChangePasswordActivity;
import cn.ralrotra.client2966092.ChangeUsernameActivity;
import cn.ralrotra.client2966092.LoginActivity;
import cn.ralrotra.client2966092.ManageAccountActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.RegActivity;
import cn.ralrotra.client2966092.UserInfoActivity;
import cn.ralrotra.client2966092.main;

/** S2, A1-A6: the first-start dialog, log in, register, name, password, the account menu and info. */
public class AccountTest extends AppTest {

	/**
	 * The account menu puts isExtends true on each screen it opens, and setting it here opens the
	 * screen the same way.
	 */
	private static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type, new Intent(context(), type).putExtra("isExtends", true)).setup().get();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Presses a dialog button; its handler runs through the main looper. */
	static void press(AlertDialog dialog, int button) {
		// Idling right after the click lets the caller check started intents and finishing state
		// straight away, without a waitFor.
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static SharedPreferences login() {
		return context().getSharedPreferences("login", Context.MODE_PRIVATE);
	}

	/** A saved login of a new account. */
	private static Accounts.Account loggedIn(String name) {
		// Registers the account with the password pw1 and empty phone and email.
		// changingThePasswordNeedsTheOldOne uses pw1 as the old password.
		Accounts.Account account = backend.accounts.register(name, "pw1", "", "");
		// Sets both the login string in memory and the saved preference, so a screen that reads
		// either one sees this user.
		UrlBuilder.loginString = account.loginString;
		login().edit().putString("loginstr", account.loginString).putString("username", name).commit();
		return account;
	}

	@Test
	public void theFirstStartDialogLogsInAndTheHomeLoads() throws Exception {
		Accounts.Account account = backend.accounts.register("s2user", "secret", "", "");
		// No login is saved, so main shows the first-start dialog, and its positive button opens
		// LoginActivity.
		main home = Robolectric.buildActivity(main.class).setup().get();
		press(waitForDialog(null), AlertDialog.BUTTON_POSITIVE);
		Intent opened = nextStarted(home);
		assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
		assertEquals("登录", ((TextView) activity.findViewById(R.id.base_title)).getText().toString());
		type(activity, 0x7f0a0089, "s2user");
		type(activity, 0x7f0a0107, "secret");
		activity.findViewById(0x7f0a0108).performClick();
		waitFor(activity::isFinishing);
		// The login screen must finish with RESULT_OK and save the login string and name before
		// main is given that result.
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(account.loginString, UrlBuilder.loginString);
		assertEquals(account.loginString, login().getString("loginstr", ""));
		assertEquals("s2user", login().getString("username", ""));
		// Handing the result to main by hand is what makes it load the home list.
		shadowOf(home).receiveResult(opened, Activity.RESULT_OK, null);
		ListView list = (ListView) home.findViewById(R.id.home_list);
		waitFor(() -> list.getAdapter() != null);
	}

	@Test
	public void backingOutOfTheLogInScreenShowsTheDialogAgain() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		AlertDialog first = waitForDialog(null);
		press(first, AlertDialog.BUTTON_POSITIVE);
		Intent opened = nextStarted(home);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
		// Backing out passes the login screen's result code to main, which shows the dialog again.
		// waitForDialog is given the first dialog so that it does not return it again.
		login.onBackPressed();
		assertTrue(login.isFinishing());
		shadowOf(home).receiveResult(opened, shadowOf(login).getResultCode(), null);
		// The negative button leads to registration instead, and the finished form's result also
		// makes main load the home list.
		press(waitForDialog(first), AlertDialog.BUTTON_NEGATIVE);
		Intent reg = nextStarted(home);
		RegActivity form = Robolectric.buildActivity(RegActivity.class, reg).setup().get();
		type(form, 0x7f0a0378, "s2back");
		type(form, 0x7f0a0379, "pw");
		form.findViewById(0x7f0a037c).performClick();
		waitFor(form::isFinishing);
		shadowOf(home).receiveResult(reg, shadowOf(form).getResultCode(), null);
		ListView list = (ListView) home.findViewById(R.id.home_list);
		waitFor(() -> list.getAdapter() != null);
	}

	@Test
	public void aWrongPasswordShowsTheServersMessageAndAnEmptyFieldSendsNothing() throws Exception {
		Accounts.Account account = backend.accounts.register("a1user", "secret", "", "");
		String loginString = account.loginString;
		LoginActivity activity = start(LoginActivity.class);
		type(activity, 0x7f0a0089, "a1user");
		// With the password left empty, the click sends nothing. After 300 ms and an idled looper
		// there is still no dialog, and the account's login string is unchanged.
		activity.findViewById(0x7f0a0108).performClick();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(loginString, account.loginString);
		type(activity, 0x7f0a0107, "wrong");
		// A wrong password shows the backend's message in a dialog, keeps the screen open and
		// leaves UrlBuilder.loginString empty.
		activity.findViewById(0x7f0a0108).performClick();
		assertEquals("用户名或密码错误", shadowOf(waitForDialog(null)).getMessage().toString());
		assertFalse(activity.isFinishing());
		assertEquals("", UrlBuilder.loginString);
	}

	@Test
	public void registeringSavesTheNewAccountAndATakenNameShowsTheServersMessage() throws Exception {
		RegActivity activity = start(RegActivity.class);
		type(activity, 0x7f0a0378, "a2user");
		type(activity, 0x7f0a0379, "pw2");
		// The phone is filled in and the email left empty, and the new account stores exactly
		// these values.
		type(activity, 0x7f0a037a, "13900000002");
		activity.findViewById(0x7f0a037c).performClick();
		waitFor(activity::isFinishing);
		Accounts.Account account = backend.accounts.byName("a2user");
		assertEquals("13900000002", account.phone);
		assertEquals("", account.email);
		assertEquals(account.loginString, login().getString("loginstr", ""));
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

		// A second registration with the same name is refused with a dialog, and the first account
		// keeps its password pw2.
		RegActivity again = start(RegActivity.class);
		type(again, 0x7f0a0378, "a2user");
		type(again, 0x7f0a0379, "other");
		again.findViewById(0x7f0a037c).performClick();
		assertEquals("用户名已被使用", shadowOf(waitForDialog(null)).getMessage().toString());
		assertEquals("pw2", backend.accounts.byName("a2user").password);
	}

	@Test
	public void changingTheNameSavesTheNewLoginString() throws Exception {
		Accounts.Account account = loggedIn("a3user");
		// a3taken exists so that the first rename attempt collides with it.
		backend.accounts.register("a3taken", "x", "", "");
		ChangeUsernameActivity activity = start(ChangeUsernameActivity.class);
		type(activity, 0x7f0a0048, "pw1");
		type(activity, 0x7f0a0049, "a3taken");
		activity.findViewById(0x7f0a004b).performClick();
		// A taken name only shows a toast and keeps the screen open. The next try succeeds and
		// puts the new login string in memory and in the preferences.
		waitFor(() -> "用户名已被使用".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isFinishing());
		type(activity, 0x7f0a0049, "a3new");
		activity.findViewById(0x7f0a004b).performClick();
		waitFor(activity::isFinishing);
		assertEquals("用户名已修改", ShadowToast.getTextOfLatestToast());
		assertEquals("a3new", account.userName);
		assertEquals(account.loginString, UrlBuilder.loginString);
		assertEquals(account.loginString, login().getString("loginstr", ""));
		assertEquals("a3new", login().getString("username", ""));
	}

	@Test
	public void changingThePasswordNeedsTheOldOne() throws Exception {
		Accounts.Account account = loggedIn("a4user");
		ChangePasswordActivity activity = start(ChangePasswordActivity.class);
		// A wrong old password leaves pw1 in place. The right one, set by loggedIn, lets pw4
		// through.
		type(activity, 0x7f0a0058, "wrong");
		type(activity, 0x7f0a0059, "pw4");
		activity.findViewById(0x7f0a005a).performClick();
		waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("pw1", account.password);
		type(activity, 0x7f0a0058, "pw1");
		activity.findViewById(0x7f0a005a).performClick();
		waitFor(activity::isFinishing);
		assertEquals("pw4", account.password);
	}

	@Test
	public void theAccountMenuOpensItsFourScreens() {
		ManageAccountActivity activity = start(ManageAccountActivity.class);
		// Rows are clicked through performItemClick with views built on the spot, so the list
		// needs no layout.
		ListView list = activity.listView;
		String[] titles = { "修改用户名", "修改密码", "切换帐号", "帐号信息" };
		Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class };
		// Titles and screens match by index, and every screen opened carries isExtends true.
		for (int i = 0; i < 4; i++) {
			assertEquals(titles[i], list.getAdapter().getItem(i));
			list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			Intent opened = nextStarted(activity);
			assertEquals(screens[i].getName(), opened.getComponent().getClassName());
			assertTrue(opened.getBooleanExtra("isExtends", false));
		}
	}

	@Test
	public void theInfoScreenLogsOutOrOffersAGuestToLogInOrRegister() throws Exception {
		loggedIn("a6user");
		// A TSID is saved first so the test can show that log out clears it.
		main.prefsHelper().putString("TSID", "tsid");
		UserInfoActivity activity = start(UserInfoActivity.class);
		// The password shows as not saved because loggedIn stores only the login string and the
		// name.
		assertTrue(texts(activity.findViewById(R.id.base_container)).contains("用户名：a6user\n密码：（未保存）\n退出登录\n"));
		activity.findViewById(0x7f0a005d).performClick();
		AlertDialog question = waitForDialog(null);
		assertEquals("确定要退出当前帐号吗？", shadowOf(question).getMessage().toString());
		// Confirming finishes the screen with result code 1 and clears the login string, the saved
		// login and name, and the TSID.
		press(question, AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		assertEquals(1, shadowOf(activity).getResultCode());
		assertEquals("", UrlBuilder.loginString);
		assertEquals("", login().getString("loginstr", "x") + login().getString("username", ""));
		assertEquals("", main.prefsHelper().getString("TSID"));

		// After log out, the same button offers login or registration. Its neutral button opens
		// RegActivity.
		UserInfoActivity guest = start(UserInfoActivity.class);
		TextView button = (TextView) guest.findViewById(0x7f0a005d);
		assertEquals("登录/注册", button.getText().toString());
		button.performClick();
		press(waitForDialog(question), AlertDialog.BUTTON_NEUTRAL);
		assertEquals(RegActivity.class.getName(), nextStarted(guest).getComponent().getClassName());
		// This dialog is kept so the next wait returns the dialog of the new screen instead.
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		UserInfoActivity again = start(UserInfoActivity.class);
		again.findViewById(0x7f0a005d).performClick();
		// The positive button opens LoginActivity and finishes the info screen.
		press(waitForDialog(offer), AlertDialog.BUTTON_POSITIVE);
		assertEquals(LoginActivity.class.getName(), nextStarted(again).getComponent().getClassName());
		assertTrue(again.isFinishing());
	}
}

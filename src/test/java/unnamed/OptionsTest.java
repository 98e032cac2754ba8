/*
 * Exercises the option list reached from the home list's last row. It covers the row order and
 * icons, the screens and dialogs each row leads to, the update check, the shop logout, the exit
 * row, and a download started from main. Shared helpers register an account and save it to the
 * "login" preferences, build activities and populate their list views so rows exist as children,
 * and click dialog buttons and then idle the main looper. Tests that stop the backend start it
 * again on the same port in a finally block, and the changed latest version is set back the same
 * way.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.AccountPaths;
import backend.Accounts;
import backend.Backend;
import backend.Options;
import cn.ralrotra.client2966092.LocalSettingsActivity;
import cn.ralrotra.client2966092.ManageAccountActivity;
import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.OptionListActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.ShareActivity;
import cn.ralrotra.client2966092.main;

/** O1-O3, O7, O8: the option list and its rows. */
public class OptionsTest extends AppTest {

	static Accounts.Account savedLogin() {
		// This registers a new account with the backend. It then writes the account's login string
		// and user name into the private "login" preferences before any activity is built.
		Accounts.Account account = backend.accounts.registerAuto("test");
		context().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", account.loginString)
				.putString("username", account.userName).commit();
		return account;
	}

	static main startMain(Intent intent) throws Exception {
		main activity = Robolectric.buildActivity(main.class, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.home_list);
		// The home list gets its adapter only after loading, so the test waits for it.
		// populateItems then lays the rows out so getChildAt and clicks can reach them.
		waitFor(() -> list.getAdapter() != null);
		shadowOf(list).populateItems();
		return activity;
	}

	private static OptionListActivity options(Intent intent) {
		OptionListActivity activity = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
		shadowOf(activity.listView).populateItems();
		return activity;
	}

	/** Clicks a dialog button; its listener runs from the main looper. */
	static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Running the main looper's queued tasks lets the button's listener, and anything it
		// posts, finish before the caller checks results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int icon(OptionListActivity activity, int row) {
		// Returns the resource id that the row's icon drawable was created from, so tests can
		// compare it with R.drawable ids.
		return shadowOf(((ImageView) activity.listView.getChildAt(row).findViewById(R.id.option_icon)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void theMoreRowOpensTheOptionListWhoseRowsOpenTheirScreens() throws Exception {
		savedLogin();
		main home = startMain(new Intent());
		ListView list = (ListView) home.findViewById(R.id.home_list);
		// The last child of the home list is the row that opens the option list.
		list.getChildAt(list.getChildCount() - 1).performClick();
		OptionListActivity activity = options(nextStarted(home));
		// The row order used by the tests below is: 0 settings, 1 account management, 2 update
		// check, 3 share, 4 about, 5 shop logout, 6 exit.
		assertEquals("设置\n帐号管理\n检查更新\n分享给好友\n关于\n退出微店登录\n退出程序\n", texts(activity.listView));

		activity.listView.getChildAt(0).performClick();
		assertEquals(LocalSettingsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
		activity.listView.getChildAt(3).performClick();
		Intent share = nextStarted(activity);
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals(100, ((ActionItem) share.getSerializableExtra("ActionItem")).actionType);
		activity.listView.getChildAt(1).performClick();
		// Account management asks first. ManageAccountActivity starts only after the positive
		// button, with isExtends set.
		click(waitForDialog(null), AlertDialog.BUTTON_POSITIVE);
		Intent manage = nextStarted(activity);
		assertEquals(ManageAccountActivity.class.getName(), manage.getComponent().getClassName());
		assertTrue(manage.getBooleanExtra("isExtends", false));
	}

	@Test
	public void hidingTheAccountLeavesItsRowOutAndTheOtherRowsKeepTheirIcons() {
		OptionListActivity activity = options(new Intent(context(), OptionListActivity.class).putExtra("HideAccount", true));
		// With HideAccount the account row is gone and the later rows move up one: the update
		// check becomes row 1 and exit becomes row 5. They still show icon_menu2 and icon_menu6,
		// so the icons follow the rows, not the positions.
		assertEquals("设置\n检查更新\n分享给好友\n关于\n退出微店登录\n退出程序\n", texts(activity.listView));
		assertEquals(R.drawable.icon_menu2, icon(activity, 1));
		assertEquals(R.drawable.icon_menu6, icon(activity, 5));
	}

	@Test
	public void theUpdateCheckShowsTheNewVersionAndItsDownloadOrTheServersMessage() throws Exception {
		UrlBuilder.loginString = savedLogin().loginString;
		OptionListActivity activity = options(new Intent(context(), OptionListActivity.class));
		activity.listView.getChildAt(2).performClick();
		AlertDialog update = waitForDialog(null);
		// Row 2 runs the update check. With latestVersion 1.1 against the app's 1.0, the dialog
		// shows both versions and the notes, and the progress dialog is already hidden. The
		// positive button opens the download URL with ACTION_VIEW.
		assertEquals("当前版本：1.0\n最新版本：1.1\n更新说明：" + Options.notes, shadowOf(update).getMessage().toString());
		assertFalse(OptionListActivity.getProgressDialog(activity).isShowing());
		click(update, AlertDialog.BUTTON_POSITIVE);
		Intent download = nextStarted(activity);
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(Options.downloadUrl, download.getDataString());

		// When the latest version equals the current one, the answer is the up-to-date message.
		// The finally block restores 1.1 for the rest of this test and for other tests.
		Options.latestVersion = "1.0";
		try {
			activity.listView.getChildAt(2).performClick();
			assertEquals("已是最新版本", shadowOf(waitForDialog(update)).getMessage().toString());
		} finally {
			Options.latestVersion = "1.1";
		}
		// With the server down, the check ends by hiding the progress dialog and showing the
		// load-failure toast.
		Backend.stop();
		try {
			activity.listView.getChildAt(2).performClick();
			waitFor(() -> !OptionListActivity.getProgressDialog(activity).isShowing());
			assertEquals(activity.getString(R.string.load_fail), ShadowToast.getTextOfLatestToast());
		} finally {
			Backend.start(port());
		}
	}

	private static void logout(OptionListActivity activity) throws Exception {
		// The reset comes first so the wait below sees only the toast from this logout round, not
		// one left by an earlier round.
		ShadowToast.reset();
		activity.listView.getChildAt(5).performClick();
		click(waitForDialog(null), AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertFalse(OptionListActivity.getProgressDialog(activity).isShowing());
	}

	@Test
	public void theShopLogoutEndsTheShopLoginAndReturns10099AndAFailureSaysSo() throws Exception {
		Accounts.Account account = savedLogin();
		UrlBuilder.loginString = account.loginString;
		// isFromUserInfo is echoed back later in the result intent.
		OptionListActivity activity = options(new Intent(context(), OptionListActivity.class).putExtra("isFromUserInfo", true));
		// No shop session is open yet, so the first logout fails. It fails the same way with the
		// backend stopped, and neither failure finishes the screen.
		logout(activity);
		assertEquals("退出微店登录失败", ShadowToast.getTextOfLatestToast());
		Backend.stop();
		try {
			logout(activity);
			assertEquals("退出微店登录失败", ShadowToast.getTextOfLatestToast());
		} finally {
			Backend.start(port());
		}
		assertFalse(activity.isFinishing());
		// This opens a shop session by phone: the code sent for the number is read back from
		// AccountPaths.sentCodes and submitted. The prefix ends in WsUserLogin, so the paths
		// become WsUserLoginSendPhoneCode.aspx and WsUserLoginByPhone.aspx.
		String phone = "13900000007", shop = UrlBuilder.getBaseUrl(activity, "") + "/weshop/login/WsUserLogin";
		HttpClient.request(activity, shop + "SendPhoneCode.aspx?phone=" + phone, 0, true, false);
		HttpClient.request(activity, shop + "ByPhone.aspx?phone=" + phone + "&code=" + AccountPaths.sentCodes.get(phone), 0, true, false);
		// With both the app flag and the server session set, the logout succeeds and clears the
		// flag. The user center then answers that a login is needed, which shows the server
		// session ended too.
		MyApplication.weshopLoggedIn = true;
		logout(activity);
		assertEquals("已退出微店登录", ShadowToast.getTextOfLatestToast());
		assertFalse(MyApplication.weshopLoggedIn);
		assertEquals("请先登录", new ApiResult(HttpClient.request(activity, UrlBuilder.getBaseUrl(activity, "")
				+ "/weshop/user/WsUserCenter.aspx?" + UrlBuilder.getCommonParams(activity), 0, true, false).getChild("StatusInfo")).message);
		// A successful logout finishes the screen with result code 10099 and echoes isFromUserInfo
		// back in the result.
		assertTrue(activity.isFinishing());
		assertEquals(10099, shadowOf(activity).getResultCode());
		assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isFromUserInfo", false));
	}

	@Test
	public void aDownloadFromMainsWebViewOpensTheFileOnceConfirmed() throws Exception {
		savedLogin();
		main home = startMain(new Intent());
		// The listener is created with main as its activity. The URL must reach the started view
		// intent only after the confirm dialog's positive button.
		new DownloadStartListener(home).onDownloadStart("http://localhost/files/a.zip", "", "", "application/zip", 10);
		AlertDialog ask = waitForDialog(null);
		assertEquals(home.getString(R.string.gwy_confirm_download), shadowOf(ask).getMessage().toString());
		click(ask, AlertDialog.BUTTON_POSITIVE);
		assertEquals("http://localhost/files/a.zip", nextStarted(home).getDataString());
	}

	@Test
	public void exitClosesEveryOpenScreen() throws Exception {
		savedLogin();
		main home = startMain(new Intent());
		OptionListActivity activity = options(new Intent(context(), OptionListActivity.class));
		// Row 6 is exit. It finishes main, which was opened earlier, as well as the option list
		// itself.
		activity.listView.getChildAt(6).performClick();
		assertTrue(home.isFinishing());
		assertTrue(activity.isFinishing());
	}
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import backend.Accounts;
import backend.Backend;
import backend.Xml;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.main;

/** S1, S3, S4, S5: the start, from main. */
public class StartTest extends AppTest {

	/**
	 * Registers a generated account on the backend and stores its login string under "loginstr",
	 * so the next main starts as a returning user; commit writes synchronously, before main reads
	 * it.
	 */
	private Accounts.Account savedLogin() {
		Accounts.Account account = backend.accounts.registerAuto("test");
		context().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", account.loginString).commit();
		return account;
	}

	/**
	 * setup drives the activity through create, start and resume, so main begins its start work
	 * before this returns.
	 */
	private static main startMain() {
		return Robolectric.buildActivity(main.class).setup().get();
	}

	/**
	 * An adapter on the home list is the sign that the home response has arrived and been bound.
	 */
	private static ListView homeList(main activity) throws Exception {
		final ListView list = (ListView) activity.findViewById(R.id.home_list);
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	@Test
	public void savedLoginShowsTheHome() throws Exception {
		Accounts.Account account = savedLogin();
		main activity = startMain();
		ListView list = homeList(activity);
		// main copies the saved login string into UrlBuilder, which later requests use.
		assertEquals(account.loginString, UrlBuilder.loginString);
		GridView grid = (GridView) activity.findViewById(R.id.home_grid);
		assertEquals(backend.home.groups.get(0)[0], grid.getAdapter().getItem(0).toString());
		// The ListView's row views are built only when populated under Robolectric; texts reads
		// those child views.
		shadowOf(list).populateItems();
		String rows = texts(list);
		assertTrue(rows, rows.contains("关于我们"));
		assertTrue(rows, rows.endsWith("更多\n"));
	}

	@Test
	public void autoRegistrationSavesTheAccountAndLoadsTheHome() throws Exception {
		main activity = startMain();
		// With no saved login, the first-start choice dialog appears.
		AlertDialog choice = waitForDialog(null);
		// Runs the auto-register steps directly rather than through the dialog's button, so the
		// dialog is never dismissed; the last assertion depends on that.
		new AutoRegRunnable(new StartUpRunnable(activity)).run();
		homeList(activity);
		String saved = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		Accounts.Account account = backend.accounts.byLoginString(saved);
		assertNotNull(account);
		assertEquals(account.userName, activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""));
		assertEquals(saved, UrlBuilder.loginString);
		assertTrue(choice.isShowing());
	}

	@Test
	public void registeringFromTheFirstDialogShowsTheNewAccount() throws Exception {
		main activity = startMain();
		AlertDialog choice = waitForDialog(null);
		// The neutral button is the auto-register choice; its result shows as a further dialog.
		choice.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		AlertDialog account = waitForDialog(choice);
		String name = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		assertTrue(shadowOf(account).getMessage().toString().contains(name + "\n"));
		homeList(activity);
	}

	@Test
	public void aRefusedRegistrationShowsTheServersMessageAndOneWithNoAnswerTheNetworkError() throws Exception {
		// Makes the backend refuse registration, so the first attempt gets a failure answer rather
		// than no answer.
		backend.home.refuseRegistration = true;
		try {
			main activity = startMain();
			AlertDialog choice = waitForDialog(null);
			new AutoRegRunnable(new StartUpRunnable(activity)).run();
			AlertDialog failure = waitForDialog(choice);
			assertEquals("注册已关闭", shadowOf(failure).getMessage().toString());
			// Registration is allowed again, but the backend is stopped, so the retry gets no
			// answer and the app's network-error message shows instead.
			backend.home.refuseRegistration = false;
			Backend.stop();
			failure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			AlertDialog lost = waitForDialog(failure);
			assertEquals(activity.getString(2131165199), shadowOf(lost).getMessage().toString());
			// Restarted before the second retry, so that retry reaches the backend and the home
			// loads.
			Backend.start(port());
			lost.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			homeList(activity);
		} finally {
			// Resets both changes in case an assertion failed midway.
			backend.home.refuseRegistration = false;
			Backend.start(port());
		}
	}

	@Test
	public void aStartWithTheBackendDownOffersARetry() throws Exception {
		savedLogin();
		Backend.stop();
		try {
			main activity = startMain();
			AlertDialog failure = waitForDialog(null);
			assertEquals(activity.getString(2131165199), shadowOf(failure).getMessage().toString());
			Backend.start(port());
			failure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			homeList(activity);
		} finally {
			Backend.start(port());
		}
	}

	/** The first start caches the splash icon; a second start decodes it from the cache (as the start command's graphics do). */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theSplashOpensItsActionOnATapAndElseFadesOut() throws Exception {
		// The home response then carries one splash action, titled 活动.
		backend.home.splashActions.add(new Object[] { "ActionType", 0, "Title", "活动" });
		try {
			savedLogin();
			main first = startMain();
			homeList(first);
			waitFor(() -> ((ImageView) first.findViewById(R.id.splash_image)).getDrawable() != null);
			// Gives the splash four seconds of main-looper time without a tap, so it fades and the
			// loading view ends GONE.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
			assertEquals(View.GONE, main.loadingView(first).getVisibility());
			// The first start leaves an icon cache file among the app's private files; the second
			// start depends on it.
			assertTrue(java.util.Arrays.toString(context().fileList()).contains("ZHUI_ICONCACHE_"));

			main activity = startMain();
			homeList(activity);
			final ImageView splash = (ImageView) activity.findViewById(R.id.splash_image);
			waitFor(() -> splash.getDrawable() != null);
			// While the splash shows, the loading view stays VISIBLE; a tap both opens the action
			// and hides it.
			assertEquals(View.VISIBLE, main.loadingView(activity).getVisibility());
			splash.performClick();
			Intent opened = nextStarted(activity);
			assertEquals("活动", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
			assertEquals(View.GONE, main.loadingView(activity).getVisibility());
		} finally {
			backend.home.splashActions.clear();
		}
	}

	@Test
	public void aHomeOfOneGroupOpensItAsTabs() throws Exception {
		java.util.ArrayList<Object[]> groups = new java.util.ArrayList<Object[]>(backend.home.groups);
		// retainAll with the sublist keeps only the second group, e.g. groups [A, B, C] become
		// [B].
		backend.home.groups.retainAll(groups.subList(1, 2));
		try {
			savedLogin();
			main activity = startMain();
			homeList(activity);
			// With a single group, main opens that group as tabs by itself, without a tap.
			waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
			Intent opened = nextStarted(activity);
			assertEquals("新闻", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
			assertEquals(2, ((InnerItem) opened.getSerializableExtra("InnerItem")).group.items.size());
			assertEquals("orders", cn.ralrotra.client2966092.MyApplication.myOrdersSourceId);
		} finally {
			// clear and addAll put the original groups back in their original order.
			backend.home.groups.clear();
			backend.home.groups.addAll(groups);
		}
	}

	@Test
	public void theCommonParamsCarryTheLoginString() {
		UrlBuilder.loginString = "a b&c";
		// The value is form-encoded: "a b&c" becomes "a+b%26c", so the & cannot split the
		// parameter.
		assertTrue(UrlBuilder.getCommonParams(context()).startsWith("&loginstr=a+b%26c&"));
	}

	@Test
	public void aFailedStatusShowsItsMessageAndOffersItsActions() throws Exception {
		savedLogin();
		main activity = startMain();
		homeList(activity);
		// Builds a failure response with message 已下架 and one action, 去首页, and parses it as the app
		// parses server replies.
		ResponseNode root = ResponseNode.parse(new java.io.ByteArrayInputStream(Xml.failWithActions("已下架", true,
				xml -> xml.action("ActionType", 0, "Title", "去首页")).toString().getBytes("UTF-8")));
		ApiResult status = new ApiResult(root.getChild("StatusInfo"));
		AlertHelper.showMessage(activity, status.message, status);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("已下架", shadowOf(dialog).getTitle().toString());
		// Tapping the first item starts that action, which carries its title in the intent.
		shadowOf(dialog).clickOnItem(0);
		assertEquals("去首页", ((ActionItem) nextStarted(activity).getSerializableExtra("ActionItem")).title);
	}
}

/*
 * Gives the other tests helpers that reach screens the way a user does, and tests the screen
 * host's chrome. startHome registers an account with the backend, stores its login string in the
 * "login" preferences and starts main. tapGroup clicks a home grid cell, and startedController
 * waits for the launch for result and builds the BaseActivity it asked for. The tests cover group
 * tabs, the cart badge on the home list, the title bar, result listeners, the popup and the side
 * menu driven by a swipe.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import backend.Accounts;
import backend.Shop;
import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.ImgTxtButton;
import cn.ralrotra.client2966092.main;

/** S6, S7, H1, H9: home entries and the chrome of the screen host: tabs, cart, results, popup, side menu. */
public class HostTest extends AppTest {

	static main startHome() throws Exception {
		Accounts.Account account = backend.accounts.registerAuto("test");
		// The commit runs before main is built, so main can read "loginstr" from the preferences
		// while it starts.
		context().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", account.loginString).commit();
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// The home list's adapter appears only after the home data arrives from a worker thread,
		// so the loop waits for it while the main looper runs.
		waitFor(() -> ((ListView) activity.findViewById(R.id.home_list)).getAdapter() != null);
		return activity;
	}

	static BaseActivity openGroup(String title) throws Exception {
		return openGroupController(title).get();
	}

	/** Taps the home group with this title and starts the screen it opens. */
	static ActivityController<BaseActivity> openGroupController(String title) throws Exception {
		return startedController(tapGroup(startHome(), title));
	}

	static main tapGroup(main activity, String title) {
		GridView grid = (GridView) activity.findViewById(R.id.home_grid);
		int position = 0;
		// Matches the adapter item's toString() against the title. A title that is not in the grid
		// runs past the end instead of failing cleanly.
		while (!grid.getAdapter().getItem(position).toString().equals(title)) {
			position++;
		}
		// No row view is passed; only the position and id reach the grid's item-click listener.
		grid.performItemClick(null, position, position);
		return activity;
	}

	static BaseActivity started(Activity activity) throws Exception {
		return startedController(activity).get();
	}

	/** Waits for the screen that the activity opens for result and starts it. */
	static ActivityController<BaseActivity> startedController(Activity activity) throws Exception {
		// The screen is opened from a worker, so the launch is peeked until it is recorded, then
		// consumed.
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		// Every screen launch here uses request code 60234, so a screen opened by another route
		// fails this check.
		assertEquals(60234, started.requestCode);
		// Robolectric records launches but does not run them, so the screen is built from the
		// captured intent and set up.
		return Robolectric.buildActivity(BaseActivity.class, started.intent).setup();
	}

	static String screenTexts(BaseActivity screen) {
		// Covers only the slide layout, the screen's content area, so tab and title texts are left
		// out.
		return texts(screen.slideLayout);
	}

	/** A touch on the view; on a screen's decor view it goes through the activity. */
	static void touch(View view, int action, float x, float y) {
		// The event's down time and event time are both now, and its meta state is 0.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	static void swipe(Activity activity) {
		for (int i = 0; i < 6; i++) {
			// Six events along y = 24: DOWN at x = 10, MOVEs at 70, 130, 190 and 250, and UP at
			// 310. This is a 300 px drag to the right.
			touch(activity.getWindow().getDecorView(), i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 10 + i * 60, 24);
		}
	}

	@Test
	public void aGroupOpensAsTabsAndATabShowsItsEntryInPlace() throws Exception {
		BaseActivity screen = openGroup("专题");
		ViewGroup tabs = (ViewGroup) screen.findViewById(R.id.base_tabs);
		assertEquals("专题\n文章\n图集\n摇一摇\n", texts(tabs));
		assertTrue(screenTexts(screen).contains("推荐\n"));
		// Counts the list pages the backend has served so far, so the tap below can be shown to
		// fetch exactly one page.
		int asked = backend.modules.listPages.size();
		tabs.getChildAt(1).performClick();
		waitFor(() -> screenTexts(screen).startsWith("文章1\n文章1的摘要\n"));
		assertEquals("文章", ((TextView) screen.findViewById(R.id.base_title)).getText().toString());
		assertEquals(screen.getResources().getColor(R.color.TabFontColor_Current), ((ImgTxtButton) tabs.getChildAt(1)).text.getCurrentTextColor());
		assertEquals(asked + 1, backend.modules.listPages.size());
		tabs.getChildAt(0).performClick();
		// Going back to tab 0 must leave a single child in the slide layout, with the first tab's
		// content shown again.
		waitFor(() -> screen.slideLayout.getChildCount() == 1 && screenTexts(screen).contains("推荐\n"));
		// Pressed and focused colours of a tab.
		ImgTxtButton tab = (ImgTxtButton) tabs.getChildAt(2);
		touch(tab, MotionEvent.ACTION_DOWN, 5, 5);
		assertEquals(screen.getResources().getColor(R.color.textcolorpressed), tab.text.getCurrentTextColor());
		tab.getOnFocusChangeListener().onFocusChange(tab, false);
		assertEquals(screen.getResources().getColor(R.color.textcolornormal), tab.text.getCurrentTextColor());
	}

	@Test
	public void theHomeListShowsTheCartCountOnItsCartRow() throws Exception {
		// Adds a home menu row with action type 250 titled "购物车", shown in app mode 26. The
		// finally block undoes this, and it also resets badgeCount, which resetState leaves alone.
		backend.home.appMode = 26;
		backend.home.addMenu("ActionType", 250, "Title", "购物车");
		try {
			Accounts.Account account = backend.accounts.registerAuto("cart");
			// Product 5 with quantity 3 in the cart is what should make the badge read 3.
			Shop.instance.cart(account.loginString).put(5L, 3);
			context().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", account.loginString).commit();
			ListView list = (ListView) Robolectric.buildActivity(main.class).setup().get().findViewById(R.id.home_list);
			waitFor(() -> MyApplication.badgeCount == 3);
			// Lays the rows out, since texts() only sees row views that exist.
			shadowOf(list).populateItems();
			assertTrue(texts(list), texts(list).contains("购物车\n3\n"));
		} finally {
			backend.home.appMode = 0;
			backend.home.menu.remove(backend.home.menu.size() - 1);
			MyApplication.badgeCount = 0;
		}
	}

	@Test
	public void theTitleBarGoesBackOpensTheCartAndResultsReachTheListeners() throws Exception {
		// Sets the login directly, because this screen is built without going through home.
		UrlBuilder.loginString = backend.accounts.registerAuto("cart").loginString;
		Intent intent = new Intent(context(), BaseActivity.class).putExtra("ActionItem", new ActionItem());
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		screen.findViewById(R.id.base_cart).performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
		// The cart button opens a screen for the action type 1302.
		assertEquals(1302, ((ActionItem) shadowOf(screen).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem")).actionType);
		int[] got = new int[1];
		// The listener stores request * 10 + result. Request 7 with result 1 gives 71, so a
		// swapped order would show as 17.
		screen.addResultListener((request, result, data) -> got[0] = request * 10 + result);
		screen.startActivityForResult(intent, 7);
		shadowOf(screen).receiveResult(intent, 1, null);
		assertEquals(71, got[0]);
		screen.popupView = new View(screen);
		// A DOWN touch anywhere on the decor view must hide whatever popupView holds.
		touch(screen.getWindow().getDecorView(), MotionEvent.ACTION_DOWN, 10, 10);
		assertEquals(View.GONE, screen.popupView.getVisibility());
		screen.findViewById(R.id.base_back).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aRightSwipeSlidesTheSideMenuOutAndItsRowsOpenTheGroupsEntries() throws Exception {
		BaseActivity screen = openGroup("专题");
		View main = screen.findViewById(R.id.base_main);
		// The side menu opens by two thirds of the screen width; base_main is expected to move
		// right by exactly that amount.
		int width = screen.screenWidth * 2 / 3;
		swipe(screen);
		waitFor(() -> main.getTranslationX() == width);
		// A touch just right of the opened menu, on the moved main view, closes the menu.
		touch(screen.getWindow().getDecorView(), MotionEvent.ACTION_DOWN, width + 10, 100);
		waitFor(() -> main.getTranslationX() == 0);
		swipe(screen);
		waitFor(() -> main.getTranslationX() == width);
		((ViewGroup) screen.findViewById(R.id.base_menu)).getChildAt(2).performClick();
		waitFor(() -> main.getTranslationX() == 0 && screenTexts(screen).startsWith("文章1\n"));
		assertEquals("图集", ((TextView) screen.findViewById(R.id.base_title)).getText().toString());
	}
}

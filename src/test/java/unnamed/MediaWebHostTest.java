/*
 * Tests the Cordova-based web host, PhoneGap opened with action 1606, and a plain web page inside
 * a BaseActivity for action 1607. The host first shows its splash while its app view has no
 * address loaded; after main looper time passes it hides the splash and loads the page, whose
 * JavaScript interface exposes the plugin manager that opens actions. The second test checks the
 * download confirmation, and that touching the page hides the toolbar while a tap on its menu
 * handle restores it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.apache.cordova.PluginManager;
import org.junit.Test;

import java.time.Duration;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.PhoneGap;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.InnerWebView;

/** M7: the web host; O7: a web page and its downloads. */
public class MediaWebHostTest extends MediaAppTest {

	@Test
	public void theWebHostShowsItsSplashThenLoadsItsPageWhosePluginOpensActions() throws Exception {
		ActionItem item = action(1606, "/web/Page.aspx", "", "");
		item.zid = 21;
		PhoneGap gap = open(item, PhoneGap.class);
		waitFor(() -> PhoneGap.getSplashImage(gap) != null && PhoneGap.getSplashImage(gap).getDrawable() != null);
		assertEquals(View.VISIBLE, PhoneGap.getSplashLayout(gap).getVisibility());
		// Nothing is loaded yet: the page load waits until the splash is done.
		assertEquals(null, shadowOf(PhoneGap.getAppView(gap)).getLastLoadedUrl());
		waitFor(() -> {
			// Each poll moves the main looper clock on by 500 ms until the app view has an
			// address.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			return shadowOf(PhoneGap.getAppView(gap)).getLastLoadedUrl() != null;
		});
		assertEquals(View.GONE, PhoneGap.getSplashLayout(gap).getVisibility());
		assertTrue(shadowOf(PhoneGap.getAppView(gap)).getLastLoadedUrl().endsWith("/web/Page.aspx"));
		PluginManager plugins = (PluginManager) shadowOf(PhoneGap.getAppView(gap)).getJavascriptInterface("PhoneGap");
		// The arguments form a JSON array of action type and title; the plugin answers "ok", and
		// after idling the started intent carries action type 1600.
		assertEquals("ok", plugins.exec("PhoneGapZhuiPlugin", "open", "[1600,\"公告\"]"));
		idle();
		assertEquals(1600, ((ActionItem) started().getSerializableExtra("ActionItem")).actionType);
	}

	@Test
	public void aWebPageDownloadsAfterConfirmingAndItsHandleReopensTheBar() throws Exception {
		BaseActivity activity = open(action(1607, "/web/Page.aspx", "", ""), BaseActivity.class);
		InnerWebView page = (InnerWebView) ((ViewGroup) activity.findViewById(R.id.base_container)).getChildAt(0);
		WebView web = page.webView;
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/web/Page.aspx"));
		shadowOf(web).getDownloadListener().onDownloadStart("http://h/b.zip", "", "", "", 1);
		AlertDialog confirm = waitForDialog(null);
		// Only the positive button and an idle looper lead to the view intent for the file's
		// address.
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("http://h/b.zip", shadowOf(activity).getNextStartedActivity().getDataString());
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.GONE, page.toolbar.getVisibility());
		// Down and up at one point make a tap on the handle, which shows the toolbar and hides
		// goback.
		page.menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
		page.menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 300, 0));
		assertEquals(View.VISIBLE, page.toolbar.getVisibility());
		assertEquals(View.GONE, page.goback.getVisibility());
	}
}

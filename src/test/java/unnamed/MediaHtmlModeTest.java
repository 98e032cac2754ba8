/*
 * Tests HTML mode, HtmlModeActivity opened with action type 1605. start sets zid on the action,
 * opens the screen and waits until its web view has loaded an address ending in /web/Page.aspx.
 * press sends a down, one move for every given height and an up, so one height makes a tap and two
 * heights a drag. The tests check the splash icon's size and fade, that the floating back and menu
 * buttons act on a tap but not on a drag, and the chrome client's file chooser and alert.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import cn.ralrotra.client2966092.HtmlModeActivity;
import cn.ralrotra.client2966092.MyWebChromeClient;
import cn.ralrotra.client2966092.R;

/** M6: HTML mode. */
public class MediaHtmlModeTest extends MediaAppTest {

	/** A finger down at the first height, moved through the others, up at the last. */
	private static void press(View view, int... ys) {
		// Down and up take the first and last heights; with one height every move stays in place,
		// so the gesture is a tap.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, ys[0], 0));
		for (int y : ys) {
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, ys[ys.length - 1], 0));
	}

	private HtmlModeActivity start(int zid) throws Exception {
		ActionItem item = action(1605, "", "", "");
		item.zid = zid;
		HtmlModeActivity html = open(item, HtmlModeActivity.class);
		WebView web = (WebView) html.findViewById(R.id.html_web);
		waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/web/Page.aspx"));
		return html;
	}

	@Test
	public void theSplashShowsItsIconThenFadesAndTheFloatingBarsActOnATapNotAfterADrag() throws Exception {
		HtmlModeActivity html = start(21);
		ImageView icon = (ImageView) html.findViewById(R.id.html_splash_image);
		waitFor(() -> icon.getDrawable() != null);
		// The icon is scaled to 60% of the screen width in pixels, by integer maths: 1080 wide
		// gives 1080 * 60 / 100 = 648.
		assertEquals(html.getResources().getDisplayMetrics().widthPixels * 60 / 100, icon.getDrawable().getIntrinsicWidth());
		// The loader's thread posts the fade once the icon shows: its delay runs from then.
		waitFor(() -> {
			// Each poll moves the main looper clock on by two seconds until the splash is gone.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			return html.findViewById(R.id.html_splash).getVisibility() == View.GONE;
		});
		View back = html.findViewById(R.id.html_back), menu = html.findViewById(R.id.html_menu);
		// A drag from 500 to 400 on back opens nothing; the tap at 400 that follows opens the exit
		// confirmation, closed again with its negative button.
		press(back, 500, 400);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		press(back, 400);
		AlertDialog exit = waitForDialog(null);
		assertTrue(texts(exit.getWindow().getDecorView()).contains("确定要退出吗？"));
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// A drag on menu leaves the panel hidden; a tap shows it and hides back, and a tap on the
		// web view hides it and shows both buttons again.
		press(menu, 400, 300);
		assertEquals(View.GONE, html.findViewById(R.id.html_panel).getVisibility());
		press(menu, 300);
		assertEquals(View.VISIBLE, html.findViewById(R.id.html_panel).getVisibility());
		assertEquals(View.GONE, back.getVisibility());
		press(html.findViewById(R.id.html_web), 100);
		assertEquals(View.GONE, html.findViewById(R.id.html_panel).getVisibility());
		assertEquals(View.VISIBLE, back.getVisibility());
		assertEquals(View.VISIBLE, menu.getVisibility());
	}

	@Test
	public void aFileInputGetsTheChosenFileAndAnAlertShowsInADialog() throws Exception {
		HtmlModeActivity html = start(20);
		WebView web = (WebView) html.findViewById(R.id.html_web);
		MyWebChromeClient chrome = (MyWebChromeClient) shadowOf(web).getWebChromeClient();
		// A one-element array lets the lambda store the chosen Uri for the check below.
		Uri[] chosen = new Uri[1];
		chrome.openFileChooser(value -> chosen[0] = (Uri) value, "image/*");
		// The started chooser carries the inner intent in EXTRA_INTENT, with the type that was
		// asked for.
		Intent chooser = shadowOf(html).getNextStartedActivityForResult().intent;
		assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		// Result code -1 is RESULT_OK; the returned Uri reaches the callback and the screen's
		// stored upload callback is cleared.
		shadowOf(html).receiveResult(chooser, -1, new Intent().setData(Uri.parse("content://files/1")));
		assertEquals(Uri.parse("content://files/1"), chosen[0]);
		assertNull(HtmlModeActivity.getUploadMessage(html));
		// onJsAlert returning true means the app shows the alert itself, here in a dialog with the
		// message text.
		JsResult result = new JsResult(null) {
		};
		assertTrue(chrome.onJsAlert(web, "", "你好", result));
		assertTrue(texts(waitForDialog(null).getWindow().getDecorView()).contains("你好"));
	}
}

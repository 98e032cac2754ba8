/*
 * Drives the content page screen, a BaseActivity opened with action type 1600, through
 * Robolectric. openPage starts it through Navigator and waits until the web view holds text from
 * the first page's HTML, and menu taps the more button to reach the newest popup menu. The tests
 * call the web view's client, download listener and touch dispatch directly, then check what the
 * screen loads, which activity it starts and which dialogs it shows. Shared backend counters such
 * as media().reads are read before acting, so each check compares a change rather than a fixed
 * value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.MediaPlayerActivity;
import cn.ralrotra.client2966092.R;

/** M1, M2: a content page, its links, its menu, downloads and the link bar. */
public class MediaContentTest extends MediaAppTest {
	/**
	 * The screen under test and its web view, set by openPage or directly by the first test before
	 * any use.
	 */
	private BaseActivity page;
	private WebView web;

	/**
	 * The wait on text from the first page means callers act only once that page is in the web
	 * view, not while its request is still running.
	 */
	private void openPage() throws Exception {
		page = open(action(1600, "", "", ""), BaseActivity.class);
		web = (WebView) page.findViewById(R.id.web_view);
		waitFor(() -> html(web).contains("本周新品上架"));
	}

	/**
	 * Each call taps the more button again and returns the menu of the newest popup, so no menu
	 * from an earlier tap is reused.
	 */
	private Menu menu() {
		page.findViewById(R.id.web_more).performClick();
		return ShadowPopupMenu.getLatestPopupMenu().getMenu();
	}

	@Test
	public void theHomeRowOpensThePageWhoseLinksLoadPagesRunActionsAndOpenGroups() throws Exception {
		// Read before opening because Media.current is shared and may already hold a count, so the
		// check below expects exactly one more than this.
		int reads = media().reads.getOrDefault("3", 0);
		page = Robolectric.buildActivity(BaseActivity.class, fromHome("公告栏")).setup().get();
		web = (WebView) page.findViewById(R.id.web_view);
		waitFor(() -> html(web).contains("本周新品上架"));
		assertEquals("公告", ((TextView) page.findViewById(R.id.base_title)).getText().toString());
		WebViewClient client = shadowOf(web).getWebViewClient();
		// A reload: link returns true, so the app handles it and replaces the page; the wait needs
		// both the new text present and the old text gone.
		assertTrue(client.shouldOverrideUrlLoading(web, "reload:?NavID=3"));
		waitFor(() -> html(web).contains("谢谢阅读") && !html(web).contains("本周新品"));
		assertEquals(reads + 1, (int) media().reads.get("3"));
		// Each started() call takes the next started intent off the queue, so every check sees
		// only the intent caused by the link just before it.
		client.shouldOverrideUrlLoading(web, "action:0");
		assertEquals(MediaPlayerActivity.class.getName(), started().getComponent().getClassName());
		client.shouldOverrideUrlLoading(web, "actionitems:0");
		assertEquals("频道", ((InnerItem) started().getSerializableExtra("InnerItem")).group.title);
		// For index 7 no activity is started, so the queue is empty.
		client.shouldOverrideUrlLoading(web, "action:7");
		assertEquals(null, started());
		// A plain web address returns false, which leaves the WebView to load it itself.
		assertFalse(client.shouldOverrideUrlLoading(web, "https://www.example.com/news/1.html"));
	}

	@Test
	public void aMissingPageOffersItsActionsAndARetryThatLoadsAgain() throws Exception {
		openPage();
		// NavID 9 gives a dialog with three entries; its item 1 leads to a second dialog, and
		// waitForDialog(dialog) waits for one other than the first.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "reload:?NavID=9");
		AlertDialog dialog = waitForDialog(null);
		assertEquals(3, dialog.getListView().getCount());
		shadowOf(dialog).clickOnItem(1);
		shadowOf(waitForDialog(dialog)).clickOnItem(0);
		assertEquals("回到公告", ((ActionItem) started().getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void theMenuKeepsTheTextSizeAndOpensTheOriginal() throws Exception {
		openPage();
		// Item id 2 opens the text size choice, with position 0 checked before any change.
		menu().performIdentifierAction(2, 0);
		AlertDialog sizes = waitForDialog(null);
		assertEquals(0, sizes.getListView().getCheckedItemPosition());
		// Choosing position 2 rewrites the page HTML with a large font size at once.
		shadowOf(sizes).clickOnItem(2);
		assertTrue(html(web).contains("font-size:large"));
		// Item id 1 starts a view of the page's source address.
		menu().performIdentifierAction(1, 0);
		assertEquals("https://www.example.com/news/1.html", shadowOf(page).getNextStartedActivity().getDataString());
		// Reopening the size dialog shows position 2 checked, so the choice is kept.
		menu().performIdentifierAction(2, 0);
		assertEquals(2, waitForDialog(sizes).getListView().getCheckedItemPosition());
	}

	@Test
	public void aLinkedFileOpensAfterConfirmingAndATouchFoldsTheLinkBar() throws Exception {
		openPage();
		// Acts as the WebView asking for a download: only after the positive button and an idle
		// main looper is the view intent for the file's address started.
		shadowOf(web).getDownloadListener().onDownloadStart("http://h/a.zip", "", "", "", 1);
		waitForDialog(null).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("http://h/a.zip", shadowOf(page).getNextStartedActivity().getDataString());
		// A touch on the page hides the toolbar and shows the back handle; tapping web_menu brings
		// the toolbar back.
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.GONE, page.findViewById(R.id.web_toolbar).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.web_goback).getVisibility());
		page.findViewById(R.id.web_menu).performClick();
		assertEquals(View.VISIBLE, page.findViewById(R.id.web_toolbar).getVisibility());
	}

	@Test
	public void linksAreToldApartByKind() {
		// parseUrl percent-decodes the url parameter, so "a%20b" gives "a b", reads NavID into
		// navId and sets reload for the reload: prefix.
		UrlParam p = ApiClient.parseUrl(context(), "reload:?url=a%20b&NavID=7");
		assertTrue(p.reload);
		assertEquals("a b", p.url);
		assertEquals("7", p.navId);
		assertEquals(UrlType.ACTION, ApiClient.parseUrl(context(), "action:3").type);
		assertEquals("12", ApiClient.parseUrl(context(), "actionitems:12").value);
		assertEquals(UrlType.ACTIONGROUP, ApiClient.parseUrl(context(), "actionitems:12").type);
		// An http address is only flagged isOrgUrl, with no reload and type NONE.
		p = ApiClient.parseUrl(context(), "http://host/Jump.aspx?u=1");
		assertTrue(p.isOrgUrl && !p.reload && p.type == UrlType.NONE);
	}
}

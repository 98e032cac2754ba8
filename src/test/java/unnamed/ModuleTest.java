/*
 * Tests module pages, action type 1000 at /module/Page.aspx, and their blocks, reached through
 * HostTest helpers that open home groups. page builds such an action with a parameter, layout
 * takes the ModulePageLayout out of the slide layout, and block finds a block by the title row
 * just before it. Other tests cover the server's alert screen and its result codes, the viewer
 * intents from the image grid, when a gallery lets the slide layout take a swipe, and the shake
 * screen whose accelerometer events open a page. backend.modules.shakes and
 * MyApplication.currentActivity are shared static state read or set here.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.ImageViewerActivity;
import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.AlertDialogActivity;
import cn.ralrotra.client2966092.component.LayoutImageView;
import cn.ralrotra.client2966092.component.ModulePageLayout;
import cn.ralrotra.client2966092.main;
import cn.ralrotra.client2966092.view.CShakeView;

/** H2, H3, H6, H7, H8: module pages and their blocks, the image grid, the server's alert, the shake screen. */
public class ModuleTest extends AppTest {

	static ActionItem page(String param) {
		ActionItem item = new ActionItem();
		item.actionType = 1000;
		item.moduleUrl = "/module/Page.aspx";
		item.actionParam = param;
		return item;
	}

	static ModulePageLayout layout(BaseActivity screen) {
		// The module layout is the first child of the slide layout's first child.
		return (ModulePageLayout) ((ViewGroup) screen.slideLayout.getChildAt(0)).getChildAt(0);
	}

	/** The block under the block title with this text. */
	static View block(BaseActivity screen, String title) {
		// Title rows and blocks are siblings: the row whose text is the title plus a newline is
		// followed by its block.
		ModulePageLayout layout = layout(screen);
		int i = 0;
		while (!texts(layout.getChildAt(i)).equals(title + "\n")) {
			i++;
		}
		return layout.getChildAt(i + 1);
	}

	@Test
	public void aModulePageShowsEachKindOfBlockAndAnItemOpensItsPage() throws Exception {
		BaseActivity screen = HostTest.openGroup("专题");
		GridView grid = ((GridLayoutView) block(screen, "推荐")).gridView;
		String shown = HostTest.screenTexts(screen);
		assertTrue(shown, shown.contains("文章\n文章1\n文章1的摘要\n"));
		assertTrue(shown, shown.contains("专栏\n文章1\n"));
		assertTrue(shown, shown.contains("每日精选，欢迎光临\n店铺信息\n电话\n0571-00000000\n地址\n文三路1号\n"));
		assertEquals(4, ((ListLayoutView) block(screen, "文章")).listView.getAdapter().getCount());
		assertEquals(4, ((GalleryPageView) layout(screen).getChildAt(0)).gallery.getAdapter().getCount());
		// Grid images are sized to half the screen width scaled by 1000/1618 in integer maths: a
		// width of 1080 gives 540 * 1000 / 1618 = 333.
		assertEquals(screen.screenWidth / 2 * 1000 / 1618, grid.getChildAt(1).findViewById(R.id.image).getLayoutParams().height);
		// Clicking item 1 opens the second article's page, whose texts are checked on the started
		// screen.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertEquals("文章2\n正文\n文章2的正文\n", HostTest.screenTexts(HostTest.started(screen)));
	}

	@Test
	public void aMissingPageShowsItsMessageAndActionsAndAPageOpensFromAnyContext() throws Exception {
		main home = HostTest.startHome();
		// id=9 gives a failure dialog with the page-missing title; its item 0 opens a page that
		// holds the recommended block.
		Navigator.open(home, page("id=9"), null);
		AlertDialog failure = waitForDialog(null);
		assertEquals("页面不存在", shadowOf(failure).getTitle().toString());
		shadowOf(failure).clickOnItem(0);
		assertTrue(HostTest.screenTexts(HostTest.started(home)).contains("推荐\n"));
		// From a context that is not an activity: the error on the activity in front, the page in a new task.
		MyApplication.currentActivity = home;
		Navigator.open(context(), page("id=9"), null);
		// waitForDialog(failure) waits for a dialog other than the earlier one, shown on the
		// activity set just above.
		assertEquals("页面不存在", shadowOf(waitForDialog(failure)).getTitle().toString());
		// The page from the application context is started through the application, so its intent
		// is found on the application's shadow, carrying the ModulePage extra.
		Navigator.open(context(), page("id=1"), null);
		waitFor(() -> shadowOf(home.getApplication()).peekNextStartedActivity() != null);
		assertTrue(shadowOf(home.getApplication()).getNextStartedActivity().hasExtra("ModulePage"));
	}

	@Test
	public void aServerAlertReturnsItsCodeSendsTheUserHomeOrOpensItsLink() throws Exception {
		// Tapping this home group brings an alert from the server, started for a result.
		main home = HostTest.tapGroup(HostTest.startHome(), "往期专题");
		waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
		Intent alert = shadowOf(home).getNextStartedActivityForResult().intent;
		AlertDialogActivity screen = alert(alert);
		assertEquals("专题已结束，请刷新首页", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Without ResultCode, OK sends the user home with RELOAD set to true.
		click(screen);
		Intent back = shadowOf(screen).getNextStartedActivity();
		assertEquals(main.class.getName(), back.getComponent().getClassName());
		assertTrue(back.getBooleanExtra("RELOAD", false));
		// ResultCode 2: OK sets result 2 and finishes.
		screen = alert(alert.putExtra("ResultCode", 2));
		click(screen);
		assertEquals(2, shadowOf(screen).getResultCode());
		assertTrue(screen.isFinishing());
		// ResultCode -1 with a TargetLink: OK opens the linked page and finishes.
		screen = alert(alert.putExtra("ResultCode", -1).putExtra("TargetLink", page("id=1")));
		click(screen);
		assertTrue(HostTest.screenTexts(HostTest.started(screen)).contains("推荐\n"));
		assertTrue(screen.isFinishing());
		screen = alert(alert);
		// The back key on the dialog also finishes the screen.
		ShadowAlertDialog.getLatestAlertDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.isFinishing());
	}

	static AlertDialogActivity alert(Intent intent) {
		return Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
	}

	/** OK on the alert, after forgetting what was started before. */
	static void click(AlertDialogActivity screen) {
		// The empty loop drains both queues of started intents, so the next one read is the intent
		// caused by OK.
		while (shadowOf(screen).getNextStartedActivityForResult() != null || shadowOf(screen).getNextStartedActivity() != null) {
		}
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs work posted by the click before the caller checks anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theImageGridOpensTheViewerOnTheTappedPicture() throws Exception {
		BaseActivity screen = HostTest.openGroup("专题");
		LayoutImageView pictures = (LayoutImageView) block(screen, "晒图");
		Intent viewer = null;
		// Nine pictures sit in a 3 by 3 grid, row i / 3 and column i % 3; picture i carries
		// SourceID 100 + i, so i = 7 is row 2, column 1, with 107.
		for (int i = 0; i < 9; i++) {
			((ViewGroup) pictures.getChildAt(i / 3)).getChildAt(i % 3).performClick();
			viewer = shadowOf(screen).getNextStartedActivity();
			assertEquals(screen.getPackageName() + ".ImageViewerActivity", viewer.getComponent().getClassName());
			assertEquals(String.valueOf(100 + i), viewer.getStringExtra("SourceID"));
		}
		// The viewer shows the block's pictures, the tapped one first.
		ImageViewerActivity shown = Robolectric.buildActivity(ImageViewerActivity.class, viewer).setup().get();
		// Waits for either HTML or a failure toast; the toast text is the assertion message if the
		// picture count is wrong.
		waitFor(() -> MediaAppTest.html(shown.webView).length() > 0 || String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("加载失败"));
		String html = MediaAppTest.html(shown.webView);
		assertEquals(ShadowToast.getTextOfLatestToast(), 9, html.split("<img ").length - 1);
		assertTrue(html, html.indexOf("/img/a8.png") < html.indexOf("/img/a0.png"));
		// With a single newly built ImageEntry in the grid, a tap starts the viewer with an empty
		// SourceID.
		pictures.setImageResource(screen, java.util.Collections.singletonList(new ImageEntry()));
		((ViewGroup) pictures.getChildAt(0)).getChildAt(0).performClick();
		assertEquals("", shadowOf(screen).getNextStartedActivity().getStringExtra("SourceID"));
	}

	@Test
	public void aGalleryKeepsTheSwipeExceptAtItsFirstPicture() throws Exception {
		BaseActivity screen = HostTest.openGroup("专题");
		GalleryPageView gallery = (GalleryPageView) layout(screen).getChildAt(0);
		// Down on the gallery then a move: at its first picture slideReady stays true.
		HostTest.touch(gallery.gallery, MotionEvent.ACTION_DOWN, 5, 5);
		HostTest.touch(screen.getWindow().getDecorView(), MotionEvent.ACTION_MOVE, 6, 5);
		assertTrue(screen.slideLayout.slideReady);
		// After selecting position 2 a move leaves slideReady false; after the finger lifts, a new
		// down on the window makes it true again.
		gallery.gallery.getOnItemSelectedListener().onItemSelected(gallery.gallery, null, 2, 2);
		HostTest.touch(screen.getWindow().getDecorView(), MotionEvent.ACTION_MOVE, 7, 5);
		assertFalse(screen.slideLayout.slideReady);
		HostTest.touch(gallery.gallery, MotionEvent.ACTION_UP, 7, 5);
		HostTest.touch(screen.getWindow().getDecorView(), MotionEvent.ACTION_DOWN, 7, 5);
		assertTrue(screen.slideLayout.slideReady);
	}

	@Test
	public void aShakeOpensThePageOfTheShakeScreen() throws Exception {
		SensorManager sensors = (SensorManager) context().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The shadow sensor manager gets an accelerometer before the screen opens, so the shake
		// view can register its detector on it.
		shadowOf(sensors).addSensor(accelerometer);
		BaseActivity screen = HostTest.openGroup("专题");
		((ViewGroup) screen.findViewById(R.id.base_tabs)).getChildAt(3).performClick();
		CShakeView shake = (CShakeView) screen.slideLayout.getChildAt(0);
		assertTrue(shadowOf(sensors).hasListener(CShakeView.getShakeDetector(shake)));
		int shakes = backend.modules.shakes;
		// A reading with only 9.8 on z starts nothing; one with 30 and 5 on x and y counts as a
		// shake.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 0, 0, 9.8f }).build());
		assertEquals(null, shadowOf(screen).peekNextStartedActivityForResult());
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 30, 5, 9.8f }).build());
		BaseActivity found = HostTest.started(screen);
		// Each shake raises the backend counter by one, and the page title follows it: a count of
		// 0 before gives 文章1.
		assertEquals(shakes + 1, backend.modules.shakes);
		assertTrue(HostTest.screenTexts(found).startsWith("摇到了\n文章" + (shakes + 1) + "\n"));
	}
}

/*
 * Tests the image source dialog, the image viewer and the album. The dialog for action 1602 starts
 * the viewer and finishes, and the viewer builds HTML with one img tag per picture, lists its
 * actions and drives backend loads counted in media().sourceLoads. Load failures appear as toasts.
 * The album for action 1603 takes comma-separated picture addresses from the action parameter and
 * shows the position over the total.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client2966092.AlbumActivity;
import cn.ralrotra.client2966092.ImageViewDialogActivity;
import cn.ralrotra.client2966092.ImageViewerActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.main;

/** M4: an image source's pictures in the viewer, and the album. */
public class MediaViewerTest extends MediaAppTest {

	@Test
	public void theSourceDialogOpensTheViewerWithItsPicturesAndActions() throws Exception {
		ImageViewDialogActivity dialog = open(action(1602, "", "src1", ""), ImageViewDialogActivity.class);
		dialog.findViewById(R.id.viewer_open).performClick();
		Intent intent = shadowOf(dialog).getNextStartedActivity();
		assertTrue(dialog.isFinishing());
		// Read before the viewer starts: its own first load and the reload tapped below make loads
		// + 2.
		int loads = media().sourceLoads.getOrDefault("src1", 0);
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
		WebView web = (WebView) viewer.findViewById(R.id.viewer_web);
		waitFor(() -> html(web).contains("view3.png"));
		// Splitting on "<img " gives one more piece than there are tags, so 4 pieces mean 3
		// pictures.
		assertEquals(3, html(web).split("<img ").length - 1);
		ListView actions = (ListView) viewer.findViewById(R.id.viewer_actions);
		shadowOf(actions).populateItems();
		assertEquals("首页\n重新加载图片\n", texts(actions));
		actions.getChildAt(1).performClick();
		waitFor(() -> media().sourceLoads.get("src1") == loads + 2);
		actions.getChildAt(0).performClick();
		assertEquals(main.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
		// Retry reloads the web view itself, once, without loading the source again.
		viewer.findViewById(R.id.viewer_retry).performClick();
		assertEquals(1, shadowOf(web).getReloadInvocations());
		viewer.findViewById(R.id.viewer_close).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void anUnknownSourceOrAPageErrorIsToldInAToast() throws Exception {
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class,
				new Intent(context(), ImageViewerActivity.class).putExtra("SourceID", "nothing")).setup().get();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// An unknown SourceID fails the load, and the failure text follows the fixed prefix of the
		// toast.
		assertEquals("加载失败: 没有这个图片集", ShadowToast.getTextOfLatestToast());
		WebView web = (WebView) viewer.findViewById(R.id.viewer_web);
		// A page error from the web view client is shown the same way, with its description after
		// the prefix.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR", "http://x/");
		assertEquals("加载失败: net::ERR", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theAlbumCountsThePicturesAsTheyAreSwiped() throws Exception {
		// Three addresses give 1/3 at the start; selecting index 2, the third picture, gives 3/3
		// once the looper has run.
		AlbumActivity album = open(action(1603, "", "", "/img/a1.png,/img/a2.png,/img/a3.png"), AlbumActivity.class);
		TextView counter = (TextView) album.findViewById(R.id.album_counter);
		assertEquals("1/3", counter.getText().toString());
		assertEquals("t1603", ((TextView) album.findViewById(R.id.base_title)).getText().toString());
		Gallery gallery = (Gallery) album.findViewById(R.id.album_gallery);
		gallery.setSelection(2);
		idle();
		assertEquals("3/3", counter.getText().toString());
	}

	@Test
	public void anEmptyAddressInTheAlbumIsAPageWithoutAPicture() throws Exception {
		// The empty middle entry still counts as a page, so the total stays 3 and index 1 shows
		// 2/3.
		AlbumActivity album = open(action(1603, "", "", "/img/a1.png,,/img/a3.png"), AlbumActivity.class);
		((Gallery) album.findViewById(R.id.album_gallery)).setSelection(1);
		idle();
		assertEquals("2/3", ((TextView) album.findViewById(R.id.album_counter)).getText().toString());
	}
}

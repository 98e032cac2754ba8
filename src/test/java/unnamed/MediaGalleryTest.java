/*
 * Tests the paged gallery list shown inside a BaseActivity for action type 1601. openGallery opens
 * the action with a parameter string, takes the first child of the base container as the
 * CListGalleryView and waits until it is not loading and its gallery has an adapter. The tests
 * read the view's state through its static accessors, and swap out the shared backend gallery data
 * to force an empty result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.CListGalleryView;

/** M3: the paged gallery list. */
public class MediaGalleryTest extends MediaAppTest {

	private CListGalleryView openGallery(String param) throws Exception {
		BaseActivity activity = open(action(1601, "/content/GalleryList.aspx", "", param), BaseActivity.class);
		CListGalleryView view = (CListGalleryView) ((ViewGroup) activity.findViewById(R.id.base_container)).getChildAt(0);
		waitFor(() -> !CListGalleryView.isLoading(view) && CListGalleryView.getGallery(view).getAdapter() != null);
		return view;
	}

	@Test
	public void pagesAreMergedInAtTheLastItemUntilThePageCountAndAnItemOpensItsDefaultAction() throws Exception {
		CListGalleryView view = openGallery("");
		Gallery gallery = CListGalleryView.getGallery(view);
		assertEquals("精选图片", ((TextView) view.findViewById(R.id.gallery_header)).getText().toString());
		assertEquals(4, gallery.getAdapter().getCount());
		// Selecting the last of the 4 items loads the next page and merges it in, giving 8;
		// selecting index 7 brings 10, and at index 9 the page number equals the page count of 3.
		gallery.setSelection(3);
		idle();
		waitFor(() -> gallery.getAdapter().getCount() == 8 && !CListGalleryView.isLoading(view));
		assertEquals(3, CListGalleryView.getPageCount(view));
		gallery.setSelection(7);
		waitFor(() -> gallery.getAdapter().getCount() == 10 && !CListGalleryView.isLoading(view));
		gallery.setSelection(9);
		idle();
		assertEquals(3, CListGalleryView.getPage(view));
		// Position 5 falls in the second batch of four (indexes 4 to 7), whose default action
		// carries SourceID src2.
		gallery.performItemClick(null, 5, 5);
		assertEquals("src2", started().getStringExtra("SourceID"));
		// Refresh drops the merged pages and goes back to the first 4 items.
		view.findViewById(R.id.gallery_refresh).performClick();
		waitFor(() -> gallery.getAdapter().getCount() == 4 && !CListGalleryView.isLoading(view));
	}

	@Test
	public void plainEntriesShowAndAnEmptyListTellsWhyAndFreesTheNextLoad() throws Exception {
		CListGalleryView view = openGallery("kind=entries");
		assertEquals(4, CListGalleryView.getEntries(view).size());
		assertEquals(0, CListGalleryView.getItems(view).size());
		// The shared gallery data is copied and cleared so refresh gets an empty list, then
		// restored in finally so later tests still see it.
		java.util.ArrayList<String[]> kept = new java.util.ArrayList<String[]>(media().gallery);
		media().gallery.clear();
		try {
			view.findViewById(R.id.gallery_refresh).performClick();
			AlertDialog dialog = waitForDialog(null);
			assertTrue(texts(dialog.getWindow().getDecorView()).contains("没有更多图片了"));
			// The loading flag is cleared even though the load found nothing, so a next load can
			// start.
			assertFalse(CListGalleryView.isLoading(view));
		} finally {
			media().gallery.addAll(kept);
		}
	}
}

/*
 * Opens a list screen directly through Navigator.open with a hand-built ActionItem aimed at
 * /module/List.aspx, then checks paging and grid cells. Pages hold 20 rows, and the backend
 * records each page number it serves in backend.modules.listPages.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AbsListView;

import org.junit.Test;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.main;
import cn.ralrotra.client2966092.view.CListView;

/** H4: content lists that page at their end, grid cells that open their action. */
public class ListTest extends AppTest {

	/**
	 * The tests pass type 1002 for the paging list and 1003 for the grid; the screen is picked up
	 * through HostTest.started.
	 */
	static BaseActivity openList(main home, int type) throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.title = "列表";
		item.moduleUrl = "/module/List.aspx";
		Navigator.open(home, item, null);
		return HostTest.started(home);
	}

	static void scrollToEnd(AbsListView list) {
		// Selects the last row, then re-runs measure and layout at the list's current size. This
		// applies the selection to the shown rows, which is how the list notices it has reached
		// its end.
		list.setSelection(list.getCount() - 1);
		list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
	}

	@Test
	public void theListLoadsTheNextPageAtItsEndAndStopsAfterTheLast() throws Exception {
		BaseActivity screen = openList(HostTest.startHome(), 1002);
		CListView view = (CListView) screen.slideLayout.getChildAt(0);
		AbsListView list = (AbsListView) view.getChildAt(0);
		// The first page of 20 rows loads on a worker.
		waitFor(() -> list.getCount() == 20);
		int asked = backend.modules.listPages.size();
		// Each scroll fetches one more page, so the count goes 20 to 40, then 40 to 45 from a
		// short last page. The footer shows while a page loads and hides afterwards.
		for (int count : new int[] { 40, 45 }) {
			scrollToEnd(list);
			assertEquals(View.VISIBLE, CListView.getFooterView(view).getVisibility());
			waitFor(() -> list.getCount() == count && !CListView.isLoading(view));
			assertEquals(View.GONE, CListView.getFooterView(view).getVisibility());
		}
		// A scroll after the short page must fetch nothing, so only pages 2 and 3 are recorded
		// after the first.
		scrollToEnd(list);
		waitFor(() -> !CListView.isLoading(view));
		assertEquals(45, list.getCount());
		assertEquals(java.util.Arrays.asList(2, 3), backend.modules.listPages.subList(asked, backend.modules.listPages.size()));
	}

	@Test
	public void aGridCellShowsFocusAndOpensItsAction() throws Exception {
		BaseActivity screen = openList(HostTest.startHome(), 1003);
		AbsListView grid = (AbsListView) ((CListView) screen.slideLayout.getChildAt(0)).getChildAt(0);
		// Waits until the grid has laid out more than three cells, so that child 3 exists.
		waitFor(() -> grid.getCount() == 20 && grid.getChildCount() > 3);
		View cell = grid.getChildAt(3);
		cell.getOnFocusChangeListener().onFocusChange(cell, true);
		assertEquals(screen.getResources().getColor(R.color.item_focused_color), ((ColorDrawable) cell.getBackground()).getColor());
		cell.performClick();
		// Cell 3 is the fourth item, so it opens "文章4".
		assertEquals("文章4\n正文\n文章4的正文\n", HostTest.screenTexts(HostTest.started(screen)));
	}
}

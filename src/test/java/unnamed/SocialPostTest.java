/*
 * Tests the post detail screen, which shows a post's text above a tabbed list of comments and
 * shares. Each tap on the last row loads the next page of the open tab. A missing post shows the
 * backend's message and leaves the screen out of its loading state. A failed load offers a retry
 * that succeeds once the backend is running again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import backend.Backend;
import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeiboDetailPageView;

/** C6: a post with its comment and share tabs. */
public class SocialPostTest extends SocialTest {

	/**
	 * Taps the current last row, which is the load-more row while pages remain, then waits for the
	 * row count to reach `rowsAfter`.
	 */
	private static void tapLastRow(ListView list, int rowsAfter) throws Exception {
		int last = list.getAdapter().getCount() - 1;
		list.performItemClick(list.getAdapter().getView(last, null, list), last, last);
		waitFor(() -> list.getAdapter().getCount() == rowsAfter);
	}

	private static BaseActivity post(int id) {
		ActionItem item = new ActionItem();
		item.actionType = 1502;
		// The post is chosen by `actionId`, not by a query string.
		item.actionId = id;
		return screen(new Intent(context(), BaseActivity.class).putExtra("ActionItem", item));
	}

	@Test
	public void aPostShowsItsTextAndPagesEachTab() throws Exception {
		BaseActivity screen = openFromMain(backend.accounts.registerAuto("c6"), "新品上架");
		TextView content = (TextView) screen.findViewById(R.id.weibo_content);
		waitFor(() -> content.getText().toString().startsWith("新品上架"));
		assertTrue(screen.pageResult instanceof ContentInfo);
		ListView list = (ListView) screen.findViewById(R.id.weibo_list);
		// At first the comment tab holds only the load-more row.
		assertEquals("点击加载更多\n|", rows(list));
		// Pages of 10: 10 comments plus load-more make 11, then 21, then 25, where the 5-comment
		// last page ends the list without a load-more row.
		tapLastRow(list, 11);
		assertTrue(rows(list), rows(list).startsWith("小明\n评论1\n|小红\n评论2\n|") && rows(list).endsWith("|点击加载更多\n|"));
		tapLastRow(list, 21);
		tapLastRow(list, 25);
		assertTrue(rows(list), rows(list).endsWith("|小明\n评论25\n|"));
		// The list must be laid out with a positive height to show inside the detail page.
		assertTrue(list.getLayoutParams().height > 0);

		screen.findViewById(R.id.weibo_tab2).performClick();
		// On the share tab, row 0 is again the load-more row, and tapping it brings in the shares.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		waitFor(() -> rows(list).equals("小明\n转发了这条\n|"));
	}

	@Test
	public void aMissingPostShowsTheMessageAndAFailedLoadOffersRetry() throws Exception {
		// Post 99 is absent in the backend, which answers with the not-found message.
		BaseActivity missing = post(99);
		AlertDialog message = waitForDialog(null);
		assertEquals("内容不存在或已删除", shadowOf(message).getMessage().toString());
		assertFalse(WeiboDetailPageView.isLoading(find(missing.slideLayout, WeiboDetailPageView.class)));

		Backend.stop();
		try {
			BaseActivity screen = post(1);
			// Passing the earlier dialog makes the wait skip it and return the new error dialog.
			AlertDialog error = waitForDialog(message);
			assertEquals(screen.getString(R.string.mobile_application_dialogtitle), shadowOf(error).getTitle().toString());
			Backend.start(port());
			// The positive button retries the load instead of closing the screen.
			error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			TextView content = (TextView) screen.findViewById(R.id.weibo_content);
			waitFor(() -> content.getText().toString().startsWith("新品上架"));
			assertFalse(screen.isFinishing());
		} finally {
			Backend.start(port());
		}
	}
}

/*
 * Exercises the item and shop comment screens from the home screen, using the shared social
 * backend state that `social()` exposes. Each test seeds comments in that state, opens a screen,
 * then clicks views and polls with `waitFor` until the list or the backend record shows the
 * expected change. `loaded` waits for the comment list to reach a row count. `comments` builds the
 * screen's `ActionItem` and logs the viewer in first, so the screen opens as that account.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;

import backend.Accounts;
import backend.Social;
import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;

/** C1-C3: comments of an item or a shop, from the home. */
public class SocialCommentTest extends SocialTest {

	/**
	 * Returns the comment list once its adapter holds at least `rows` entries; a later page may
	 * already be there.
	 */
	private static ListView loaded(BaseActivity screen, int rows) throws Exception {
		ListView list = (ListView) screen.findViewById(R.id.comment_list);
		waitFor(() -> list.getAdapter().getCount() >= rows);
		return list;
	}

	@Test
	public void itemCommentsShowReloadAndOpenTheCommentersPage() throws Exception {
		// A fresh account opens the home entry labelled 商品评论, so the list shows only the comments
		// seeded for item 1.
		BaseActivity screen = openFromMain(backend.accounts.registerAuto("c1"), "商品评论");
		ListView list = loaded(screen, 2);
		// The rows text is the failure message, so a miss prints what the list really held.
		assertTrue(rows(list), rows(list).contains("小红\n颜色和图片一样\n") && rows(list).contains("小明\n东西很好，发货也快\n"));
		// 20 comments from 小明 plus the one from 小红 below make 23 comments on item 1, more than the
		// 20 rows that fit on one page.
		for (int i = 0; i < 20; i++) {
			social().comment(social().xiaoming.userId, 1, 1, "好评" + i, true);
		}
		// Being the newest comment, this one must head the list after the reload.
		social().comment(social().xiaohong.userId, 1, 1, "第二次购买了", true);
		screen.findViewById(R.id.comment_reload).performClick();
		waitFor(() -> rows(list).startsWith("小红\n第二次购买了\n"));
		// A reload past one page leaves the next page to load at the list's end.
		assertEquals(20, list.getAdapter().getCount());
		// Scrolling to the end is what asks for the second page, which holds the remaining 3
		// comments.
		ListTest.scrollToEnd(list);
		waitFor(() -> list.getAdapter().getCount() > 20);
		// Row 0 is 小红's newest comment, so her avatar opens her page, with type 200009 and her id
		// in `&hpUid=`.
		list.getAdapter().getView(0, null, list).findViewById(R.id.comment_avatar).performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		ActionItem opened = (ActionItem) nextStarted(screen).getSerializableExtra("ActionItem");
		assertEquals(200009, opened.actionType);
		assertEquals("&hpUid=" + social().xiaohong.userId, opened.actionParam);
	}

	@Test
	public void aReloadToAnEmptyPageEmptiesTheList() throws Exception {
		// The only comment on item 8, so the first load shows exactly one row.
		Social.Comment only = social().comment(social().xiaoming.userId, 8, 1, "还不错", true);
		BaseActivity screen = screen(new Intent(context(), BaseActivity.class).putExtra("ActionItem", comments(1500, 8, social().xiaohong)));
		ListView list = loaded(screen, 1);
		// Dropping it from the backend makes the reload return an empty page, which must clear the
		// row that is still shown.
		social().comments.remove(only);
		screen.findViewById(R.id.comment_reload).performClick();
		waitFor(() -> list.getCount() == 0);
	}

	@Test
	public void aReplySendsTheIdsOfTheCommentItAnswers() throws Exception {
		Accounts.Account me = backend.accounts.registerAuto("c2");
		Social.Comment answered = social().comment(social().xiaoming.userId, 7, 1, "尺码偏大吗", true);
		// A set `parentId` lets the test check that a reply copies the answered comment's parent
		// rather than its own id.
		answered.parentId = 3;
		BaseActivity screen = screen(new Intent(context(), BaseActivity.class).putExtra("ActionItem", comments(1500, 7, me)));
		ListView list = loaded(screen, 1);
		list.getAdapter().getView(0, null, list).findViewById(R.id.reply_button).performClick();
		EditText input = (EditText) screen.findViewById(R.id.comment_input);
		assertEquals("@小明:", input.getText().toString());
		// Appending keeps the `@小明:` prefix that the reply button put in the input.
		input.append("正好");
		screen.findViewById(R.id.comment_send).performClick();
		waitFor(() -> list.getAdapter().getCount() == 2);
		Social.Comment reply = social().comments.get(social().comments.size() - 1);
		assertEquals("@小明:正好", reply.content);
		assertEquals(answered.id, reply.replyId);
		assertEquals(3, reply.parentId);
		assertEquals("", input.getText().toString());
		assertTrue(rows(list), rows(list).startsWith(me.userName + "\n@小明:正好\n"));

		// Replacing the whole text drops the prefix, and the next send must carry `replyId` 0, so
		// the earlier reply target is not reused.
		input.setText("新的评论");
		screen.findViewById(R.id.comment_send).performClick();
		waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals(0, social().comments.get(social().comments.size() - 1).replyId);
	}

	@Test
	public void theShopOwnerApprovesLikesAndCountsComments() throws Exception {
		// The shop owner sees the shop's comments, including ones not yet approved.
		BaseActivity screen = openFromMain(social().shopOwner, "店铺评论");
		ListView list = loaded(screen, 2);
		assertTrue(rows(list), rows(list).startsWith("小红\n评论 0\n发票怎么开？\n"));
		// Index 3 in the seeded comments is the one shown first, 小红's unapproved question.
		Social.Comment pending = social().comments.get(3);
		// On this screen the first row's `comment_reply` button approves the comment, after which
		// that comment leaves the list.
		list.getChildAt(0).findViewById(R.id.comment_reply).performClick();
		waitFor(() -> pending.approved && !rows(list).contains("发票怎么开？"));

		// With the approved comment gone, index 2 is the comment now in row 0.
		Social.Comment counted = social().comments.get(2);
		View row = list.getChildAt(0);
		row.findViewById(R.id.comment_count_layout).performClick();
		waitFor(() -> counted.replyCount == 3);
		// The same row view must be redrawn with the new count of 3, without a reload.
		waitFor(() -> texts(row).contains("评论 3\n"));

		screen.findViewById(R.id.comment_like).performClick();
		// The backend stores each like as `userId:0:1`.
		waitFor(() -> social().likes.contains(social().shopOwner.userId + ":0:1"));
		waitFor(() -> shadowOf(((android.widget.ImageView) screen.findViewById(R.id.comment_like)).getDrawable())
				.getCreatedFromResId() == R.drawable.ws_eval_support_icon);
	}

	/**
	 * Logs the viewer in and points a comment screen of the given type at the item, for example
	 * (1500, 8, …) gives `&ItemID=8&ShopID=1`.
	 */
	static ActionItem comments(int type, long itemId, Accounts.Account viewer) {
		login(viewer);
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionParam = "&ItemID=" + itemId + "&ShopID=1";
		return item;
	}
}

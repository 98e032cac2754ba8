/*
 * Covers the recent-conversations list and a one-to-one chat, all seeded as message records in the
 * shared social state. `listOf` waits for a screen's first `ListView` to be filled, and `chat`
 * opens a conversation through `Navigator` as the app does. Tests check paging on scroll, unread
 * badges, the reload after returning from a chat, sending, a picture panel, and which message
 * times are hidden.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Date;

import backend.Accounts;
import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.MessageInputView;
import cn.ralrotra.client2966092.view.WeShopMessageLastListView;

/** C4-C5: the recent conversations and a chat. */
public class SocialMessageTest extends SocialTest {
	/**
	 * One minute in milliseconds, used to place each seeded message in time.
	 */
	private static final long MINUTE = 60000L;

	private static ListView listOf(BaseActivity screen, int rows) throws Exception {
		ListView list = find(screen.slideLayout, ListView.class);
		// The adapter may be attached only after the first load, so the wait checks it is non-null
		// before reading its count.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= rows);
		return list;
	}

	/** The chat with the user, opened as the app opens it (MessageLoadTask). */
	private static BaseActivity chat(Accounts.Account with) throws Exception {
		// A plain activity to start from, so the chat comes in through a real started intent.
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = 1501;
		item.actionParam = "UsrID=" + with.userId;
		Navigator.open(from, item, null);
		return screen(started(from));
	}

	@Test
	public void conversationsShowUnreadCountsPageAndReloadAfterAChat() throws Exception {
		Accounts.Account me = backend.accounts.registerAuto("c4");
		long now = System.currentTimeMillis();
		// 120 unread messages from 小明, one minute apart, the newest 881 minutes ago.
		for (int i = 0; i < 120; i++) {
			social().message(social().xiaoming.userId, me.userId, "在吗" + i, new Date(now - 1000 * MINUTE + i * MINUTE), 0);
		}
		for (int i = 0; i < 42; i++) {
			// `registerAuto` makes a new account on each pass, so these are 42 separate
			// conversations, older than 小明's.
			social().message(backend.accounts.registerAuto("friend").userId, me.userId, "hi", new Date(now - 2000 * MINUTE), 0);
		}
		// The viewer's own message, sent now, puts 小红's conversation first.
		social().message(me.userId, social().xiaohong.userId, "明天见", new Date(now), 0);
		BaseActivity screen = openFromMain(me, "消息");
		// 44 conversations exist: 小红, 小明 and the 42 others. The first page holds 21 of them.
		ListView list = listOf(screen, 21);
		assertEquals(21, list.getAdapter().getCount());
		assertTrue(rows(list), rows(list).startsWith("小红\n" + new java.text.SimpleDateFormat("MM-dd HH:mm").format(new Date(now)) + "\n明天见\n|小明\n"));
		View xiaoming = list.getAdapter().getView(1, null, list);
		// 120 unread messages exceed the badge's range, so it reads 99+.
		assertEquals("99+", ((TextView) xiaoming.findViewById(R.id.message_last_badge)).getText().toString());
		// The viewer sent the last message in 小红's conversation, so it has no unread count and the
		// badge is hidden.
		assertEquals(View.INVISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.message_last_badge).getVisibility());

		// A second callback at the end, before the load has begun, loads no further page.
		shadowOf(list).getOnScrollListener().onScroll(list, 17, 4, 21);
		shadowOf(list).getOnScrollListener().onScroll(list, 17, 4, 21);
		// 41 is 21 plus one page of 20; two loads would have listed all 44.
		waitFor(() -> list.getAdapter().getCount() == 41);

		xiaoming.performClick();
		Intent opened = started(screen);
		BaseActivity chat = screen(opened);
		chat.finish();
		// Returning the chat's result code to the list screen triggers a reload back to one page,
		// with 小明's messages now read.
		shadowOf(screen).receiveResult(opened, shadowOf(chat).getResultCode(), null);
		waitFor(() -> list.getAdapter().getCount() == 21 && list.getAdapter().getView(1, null, list)
				.findViewById(R.id.message_last_badge).getVisibility() == View.INVISIBLE);
	}

	@Test
	public void aRefusedPageClearsLoadingSoTheListCanLoadAgain() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 1504;
		// With no account logged in, the backend refuses the conversations request.
		BaseActivity screen = screen(new Intent(context(), BaseActivity.class).putExtra("ActionItem", item));
		assertEquals("请先登录", shadowOf(waitForDialog(null)).getMessage().toString());
		assertFalse(WeShopMessageLastListView.isLoading(find(screen.slideLayout, WeShopMessageLastListView.class)));
	}

	@Test
	public void aChatLoadsOlderPagesSendsAndShowsAPicture() throws Exception {
		Accounts.Account me = login(backend.accounts.registerAuto("c5"));
		long start = System.currentTimeMillis() - 1000 * MINUTE;
		for (int i = 0; i < 12; i++) {
			// Even indexes come from 小明 and odd ones are the viewer's, 30 minutes apart; only
			// message 11 carries the extra value 7.
			social().message(i % 2 == 0 ? social().xiaoming.userId : me.userId, i % 2 == 0 ? me.userId : social().xiaoming.userId, "第" + i + "条",
					new Date(start + i * 30 * MINUTE), i == 11 ? 7 : 0);
		}
		BaseActivity chat = chat(social().xiaoming);
		ListView list = listOf(chat, 12);
		// Oldest first: message 0 heads the list and message 11 ends it, with no time line after
		// it.
		assertTrue(rows(list), rows(list).split("\\|")[0].endsWith("\n第0条\n") && rows(list).endsWith("|第11条\n|"));

		// Tapping message 11's picture opens the panel with the details attached to it.
		list.getAdapter().getView(11, null, list).findViewById(R.id.messageHistoryItemPicture).performClick();
		View panel = chat.findViewById(R.id.message_picture_panel);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals("新款连衣裙\n红色 M 码\n关闭\n", texts(panel));

		MessageInputView input = (MessageInputView) chat.findViewById(R.id.message_input);
		input.setMessage("好的，谢谢");
		find(input, android.widget.Button.class).performClick();
		waitFor(() -> list.getAdapter().getCount() == 13);
		assertEquals("好的，谢谢", social().messages.get(social().messages.size() - 1).content);
		assertEquals("", input.getMessage());
		// After a send, the chat sets this result code, which the conversation list uses to
		// reload.
		assertEquals(60235, shadowOf(chat).getResultCode());
	}

	@Test
	public void timesWithin20MinutesOfTheNextMessageAreHidden() throws Exception {
		Accounts.Account me = login(backend.accounts.registerAuto("time"));
		long start = System.currentTimeMillis() - 1000 * MINUTE;
		// Minutes 0, 5 and 40: m0 is 5 minutes before m5, and m5 is 35 minutes before m40.
		for (long minute : new long[] { 0, 5, 40 }) {
			social().message(social().xiaohong.userId, me.userId, "m" + minute, new Date(start + minute * MINUTE), 0);
		}
		BaseActivity chat = chat(social().xiaohong);
		ListView list = listOf(chat, 3);
		String at5 = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(start + 5 * MINUTE));
		// m0 shows no time because m5 follows within 20 minutes; m5 shows its time because m40 is
		// 35 minutes later.
		assertTrue(rows(list), rows(list).startsWith("m0\n|" + at5 + "\nm5\n|m40\n|"));
		MessageInputView input = (MessageInputView) chat.findViewById(R.id.message_input);
		input.setMessage("刚看到");
		find(input, android.widget.Button.class).performClick();
		waitFor(() -> list.getAdapter().getCount() == 4);
		// The message just sent must appear last, below a full yyyy-MM-dd HH:mm time.
		assertTrue(rows(list), rows(list).matches("(?s).*\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\n刚看到\n\\|"));
	}
}

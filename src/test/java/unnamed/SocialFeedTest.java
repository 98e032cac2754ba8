/*
 * Checks the friend feed and a person's page. Following a friend adds that friend's five post
 * kinds to the feed, newest first. Tapping a feed row opens the person's page, and its menu starts
 * a private chat. When the backend is down, the person's page shows a load-failure dialog whose
 * retry reloads the page once the backend is back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import backend.AccountPaths;
import backend.Accounts;
import backend.Backend;
import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.LayoutImageView;
import cn.ralrotra.client2966092.view.WeShopFriendDynamicView;

/** C7: the friend feed and a person's menu. */
public class SocialFeedTest extends SocialTest {

	@Test
	public void theFeedShowsEachKindOfTheFollowedNewestFirstAndATapOpensThePersonsMenu() throws Exception {
		Accounts.Account me = login(backend.accounts.registerAuto("c7"));
		Accounts.Account friend = backend.accounts.registerAuto("friend");
		// Before any follow, the feed API returns an empty first page.
		assertEquals(0, ApiClient.getFriendDynamicList(context(), 1, 20).items.size());
		// Putting the viewer among the friend's followers is what brings the friend's posts into
		// the viewer's feed.
		AccountPaths.followersOf(friend.userId).add(me.userId);
		// The last argument is how many minutes ago the post was made; the rows below show 10 as
		// 10分钟前, 90 as 1小时前 (whole hours, rounded down), 300 as 5小时前, 1440 as 1天前 and 4320 as 3天前.
		social().post(friend, 3, "同意！", "", "", "小明：这家店不错", 1440);
		social().post(friend, 0, "今天天气真好", "", "", "", 10);
		social().post(friend, 2, "分享一个链接", "/img/f3.png", "春季穿搭指南", "", 300);
		social().post(friend, 1, "晒晒新买的", "/img/f1.png,/img/f2.png", "裙子,鞋子", "", 90);
		// One added comment makes this row read 评论 1 while the others read 评论 0.
		social().post(friend, 4, "九宫格", "/img/f4.png,/img/f5.png,/img/f6.png", "", "", 4320).comments.add("小红|好看");
		BaseActivity feed = openFromMain(me, "好友动态");
		ListView list = find(feed.slideLayout, WeShopFriendDynamicView.class);
		assertEquals(5, list.getAdapter().getCount());
		String name = friend.userName + "\n";
		// Comma-separated captions appear as separate lines, and the kind-3 row puts its time
		// after the quoted text.
		assertEquals(rows(list), name + "10分钟前\n今天天气真好\n评论 0\n|" + name + "1小时前\n晒晒新买的\n裙子\n鞋子\n评论 0\n|" + name
				+ "5小时前\n分享一个链接\n春季穿搭指南\n评论 0\n|" + name + "同意！\n小明：这家店不错\n1天前\n评论 0\n|" + name + "3天前\n九宫格\n评论 1\n|", rows(list));
		// Pages of 4 leave the oldest post, 九宫格, first on page 2.
		assertEquals("九宫格", ApiClient.getFriendDynamicList(context(), 2, 4).items.get(0).content);
		// Row 1 has two pictures, so its second image view shows and its third is gone.
		View pictures = list.getAdapter().getView(1, null, list);
		assertEquals(View.VISIBLE, pictures.findViewById(R.id.fd_image2).getVisibility());
		assertEquals(View.GONE, pictures.findViewById(R.id.fd_image3).getVisibility());
		// Row 4's three pictures become three children of the image layout's first row.
		assertEquals(3, ((ViewGroup) ((LayoutImageView) list.getAdapter().getView(4, null, list).findViewById(R.id.fd_layout_image)).getChildAt(0)).getChildCount());

		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		BaseActivity person = screen(started(feed));
		TextView shown = (TextView) person.findViewById(R.id.person_name);
		waitFor(() -> shown.getText().toString().equals(friend.userName));
		person.findViewById(R.id.person_menu).performClick();
		// Passing null takes the first dialog shown, which here is the person menu.
		AlertDialog menu = waitForDialog(null);
		assertEquals("发私信", shadowOf(menu).getItems()[0].toString());
		assertEquals(4, shadowOf(menu).getItems().length);
		shadowOf(menu).clickOnItem(0);
		Intent chat = started(person);
		assertTrue(chat.hasExtra("Message"));
		assertEquals("UsrID=" + friend.userId, ((ActionItem) chat.getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void aPersonPageThatFailsToLoadOffersRetry() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 1503;
		item.actionParam = "uid=" + social().xiaohong.userId;
		// With the backend stopped, the person page's first load fails.
		Backend.stop();
		try {
			BaseActivity person = screen(new Intent(context(), BaseActivity.class).putExtra("ActionItem", item));
			AlertDialog menu = waitForDialog(null);
			assertEquals(person.getString(R.string.load_fail), shadowOf(menu).getTitle().toString());
			assertEquals("重试", shadowOf(menu).getItems()[0].toString());
			// Restarting the backend before the retry tap lets the retried load succeed.
			Backend.start(port());
			shadowOf(menu).clickOnItem(0);
			TextView name = (TextView) person.findViewById(R.id.person_name);
			waitFor(() -> name.getText().toString().equals("小红"));
		} finally {
			// Restarts the backend even if an assertion fails, so later tests still reach it.
			Backend.start(port());
		}
	}
}

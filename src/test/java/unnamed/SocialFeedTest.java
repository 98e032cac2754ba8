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

import backend.Backend;
import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.LayoutImageView;
import cn.ralrotra.client2966092.view.WeShopFriendDynamicView;

/** C7: the friend feed and a person's menu. */
public class SocialFeedTest extends SocialTest {

	@Test
	public void theFeedShowsEachKindAndATapOpensThePersonsMenu() throws Exception {
		BaseActivity feed = openFromMain(backend.accounts.registerAuto("c7"), "好友动态");
		ListView list = find(feed.slideLayout, WeShopFriendDynamicView.class);
		assertEquals(5, list.getAdapter().getCount());
		assertTrue(rows(list), rows(list).startsWith("小明\n10分钟前\n今天天气真好\n评论 1\n|小红\n10分钟前\n晒晒新买的\n裙子\n鞋子\n评论 2\n|"));
		assertTrue(rows(list), rows(list).contains("春季穿搭指南\n评论 3\n|小红\n同意！\n小明：这家店不错\n10分钟前\n评论 4\n|"));
		View pictures = list.getAdapter().getView(1, null, list);
		assertEquals(View.VISIBLE, pictures.findViewById(R.id.fd_image2).getVisibility());
		assertEquals(View.GONE, pictures.findViewById(R.id.fd_image3).getVisibility());
		assertEquals(3, ((ViewGroup) ((LayoutImageView) list.getAdapter().getView(4, null, list).findViewById(R.id.fd_layout_image)).getChildAt(0)).getChildCount());

		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		BaseActivity person = screen(started(feed));
		TextView name = (TextView) person.findViewById(R.id.person_name);
		waitFor(() -> name.getText().toString().equals("小明"));
		person.findViewById(R.id.person_menu).performClick();
		AlertDialog menu = waitForDialog(null);
		assertEquals("发私信", shadowOf(menu).getItems()[0].toString());
		assertEquals(4, shadowOf(menu).getItems().length);
		shadowOf(menu).clickOnItem(0);
		Intent chat = started(person);
		assertTrue(chat.hasExtra("Message"));
		assertEquals("UsrID=" + social().xiaoming.userId, ((ActionItem) chat.getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void aPersonPageThatFailsToLoadOffersRetry() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 1503;
		item.actionParam = "uid=" + social().xiaohong.userId;
		Backend.stop();
		try {
			BaseActivity person = screen(new Intent(context(), BaseActivity.class).putExtra("ActionItem", item));
			AlertDialog menu = waitForDialog(null);
			assertEquals(person.getString(R.string.load_fail), shadowOf(menu).getTitle().toString());
			assertEquals("重试", shadowOf(menu).getItems()[0].toString());
			Backend.start(port());
			shadowOf(menu).clickOnItem(0);
			TextView name = (TextView) person.findViewById(R.id.person_name);
			waitFor(() -> name.getText().toString().equals("小红"));
		} finally {
			Backend.start(port());
		}
	}
}

/*
 * Drives the share screen as an item's detail page starts it, with an `ActionItem`, a title and an
 * image URL. Tapping a grid channel either shows a dialog, as for WeChat without its app or a
 * refused request, or sends the share to the backend and starts a form screen. Tests then check
 * the fields the backend recorded and that submitting the form sends the title.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.ShareActivity;
import cn.ralrotra.client2966092.view.ActionView;

/** C8: share an item to a channel. */
public class SocialShareTest extends SocialTest {

	/** The share screen as the item detail's share button starts it. */
	private static ShareActivity share() {
		// Type 1301 with source id 5 should reach the backend as `SourceID=5&ActionType=1301`.
		ActionItem item = new ActionItem();
		item.actionType = 1301;
		item.sourceId = "5";
		Intent intent = new Intent(context(), ShareActivity.class).putExtra("ActionItem", item).putExtra("Title", "春季连衣裙")
				.putExtra("ImageURL", "/img/item5.png");
		return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
	}

	private static void tap(ShareActivity share, int position) {
		GridView grid = (GridView) share.findViewById(R.id.share_grid);
		// Clicks the channel at `position` in the share grid; 0, 2 and 3 are the channels the
		// tests use.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	@Test
	public void aChannelOpensTheServersShareFormAndWeChatNeedsItsApp() throws Exception {
		login(backend.accounts.registerAuto("c8"));
		ShareActivity share = share();
		tap(share, 0);
		// Channel 0 is WeChat, and without its app the screen only shows this message.
		AlertDialog noWeChat = waitForDialog(null);
		assertEquals(share.getString(R.string.wechat_not_installed), shadowOf(noWeChat).getMessage().toString());
		noWeChat.dismiss();

		((EditText) share.findViewById(R.id.share_description)).setText("很好看 & 便宜");
		tap(share, 2);
		Intent form = started(share);
		// The started form carries the server's share response and share type 3, and the share
		// screen then finishes.
		assertEquals(3, ((ActionItem) form.getSerializableExtra("ActionItem")).actionType);
		assertTrue(((ShareResponse) form.getSerializableExtra("ApiFormShowList")).status.success);
		assertEquals(3, form.getIntExtra("ShareType", 0));
		waitFor(share::isFinishing);
		Map<String, String> sent = social().shares.get(social().shares.size() - 1);
		assertEquals("春季连衣裙", sent.get("title"));
		assertEquals("很好看 & 便宜", sent.get("description"));
		assertEquals("/img/item5.png", sent.get("imgurl"));
		assertTrue(sent.get("ActionItem"), sent.get("ActionItem").contains("SourceID=5&ActionType=1301"));

		// The form holds the words to send; sending it shares them.
		ActionView shareForm = (ActionView) ((ViewGroup) Robolectric.buildActivity(BaseActivity.class, form).setup().get().slideLayout.getChildAt(0)).getChildAt(0);
		// The field after the 分享内容 label starts filled with the shared title.
		assertEquals("春季连衣裙", ((EditText) FormTest.after(shareForm, "分享内容", 1)).getText().toString());
		FormTest.after(shareForm, "提交", 0).performClick();
		waitFor(() -> social().sent.contains("春季连衣裙"));
	}

	@Test
	public void aRefusedShareShowsTheMessageAndClosesTheSpinner() throws Exception {
		// No account is logged in, so the backend refuses the share.
		ShareActivity share = share();
		tap(share, 3);
		AlertDialog refused = waitForDialog(null);
		assertEquals("请先登录后再分享", shadowOf(refused).getMessage().toString());
		// After the refusal, both the loading dialog and the sending flag must be cleared so
		// another channel can be tried.
		assertFalse(ShareActivity.getLoadingDialog(share).isShowing());
		assertFalse(ShareActivity.isSending(share));
	}
}

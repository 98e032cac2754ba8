package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Accounts;
import backend.Shop;
import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.ShopItemListView;

/** B1-B6: the shop, from an opened action as a user reaches it. */
public class ShopTest extends AppTest {

	static Accounts.Account login() {
		Accounts.Account account = backend.accounts.registerAuto("shop");
		UrlBuilder.loginString = account.loginString;
		return account;
	}

	static ActionItem action(int type, String param, String sourceId) {
		ActionItem action = new ActionItem();
		action.actionType = type;
		action.actionParam = param;
		action.sourceId = sourceId;
		return action;
	}

	/** Opens the action from a screen as a tap does, and shows the screen that it starts. */
	static BaseActivity open(ActionItem action) throws Exception {
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		Navigator.open(from, action, null);
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, nextStarted(from)).setup().get();
	}

	@Test
	public void shopHomeListsItemsAndSearchesByKeyword() throws Exception {
		login();
		BaseActivity home = open(action(1300, "ShopID=1", ""));
		ListView list = (ListView) home.findViewById(R.id.shop_item_list);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(10, list.getAdapter().getCount());
		shadowOf(list).populateItems();
		assertTrue(texts(list), texts(list).startsWith("商品1\n¥11.00\n商品2\n¥12.00\n"));
		EditText box = (EditText) home.findViewById(R.id.shop_search_edit);
		box.performClick();
		shadowOf(home).setCurrentFocus(box);
		box.setText("商品4");
		box.onEditorAction(3);
		waitFor(() -> list.getAdapter().getCount() == 4);
		shadowOf(list).populateItems();
		assertTrue(texts(list), texts(list).startsWith("商品4\n¥14.00\n商品40\n"));
		assertEquals("", box.getText().toString());
	}
}

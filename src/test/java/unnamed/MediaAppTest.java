package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Media;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.main;

/** Base of the content, media and web tests: opens actions as the home does and starts what they open. */
public abstract class MediaAppTest extends AppTest {

	static ActionItem action(int type, String moduleUrl, String sourceId, String actionParam) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.title = "t" + type;
		item.moduleUrl = moduleUrl;
		item.sourceId = sourceId;
		item.actionParam = actionParam;
		return item;
	}

	/** Opens the action through Navigator and starts the screen it asks for. */
	static <T extends Activity> T open(ActionItem item, Class<T> screen) {
		return Robolectric.buildActivity(screen, opened(item, screen)).setup().get();
	}

	/** The intent of the screen that Navigator starts for the action. */
	static Intent opened(ActionItem item, Class<? extends Activity> screen) {
		Navigator.open(context(), item, null);
		Intent intent = started();
		org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Starts main with a saved login and taps the home row with this title; the intent it starts. */
	static Intent fromHome(String title) throws Exception {
		context().getSharedPreferences("login", 0).edit().putString("loginstr", backend.accounts.registerAuto("m").loginString).commit();
		main home = Robolectric.buildActivity(main.class).setup().get();
		ListView list = (ListView) home.findViewById(R.id.home_list);
		waitFor(() -> list.getAdapter() != null);
		shadowOf(list).populateItems();
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(title)) {
				list.getChildAt(i).performClick();
			}
		}
		return shadowOf(home).getNextStartedActivity();
	}

	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String html(WebView web) {
		return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	static Media media() {
		return Media.current;
	}
}

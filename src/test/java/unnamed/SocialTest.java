package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.robolectric.Robolectric;

import backend.Accounts;
import backend.Social;
import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.main;

/** Base of the social part's tests: screens opened from the home as a user opens them. */
public abstract class SocialTest extends AppTest {

	static Social social() {
		return Social.get();
	}

	/** Logs the account in for requests made directly. */
	static Accounts.Account login(Accounts.Account account) {
		UrlBuilder.loginString = account.loginString;
		return account;
	}

	/** Starts main with the account's saved login, taps the home row with this title and returns its screen. */
	static BaseActivity openFromMain(Accounts.Account account, String title) throws Exception {
		context().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", account.loginString).commit();
		main home = Robolectric.buildActivity(main.class).setup().get();
		ListView list = (ListView) home.findViewById(R.id.home_list);
		waitFor(() -> list.getAdapter() != null);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (texts(row).startsWith(title + "\n")) {
				row.performClick();
			}
		}
		return screen(started(home));
	}

	/** Waits for the activity to start another and returns that intent. */
	static Intent started(Activity activity) throws Exception {
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return nextStarted(activity);
	}

	static BaseActivity screen(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/** The first view of this class under the root. */
	static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The rows of a list, each built afresh by its adapter. */
	static String rows(ListView list) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.append(texts(list.getAdapter().getView(i, null, list))).append("|");
		}
		return out.toString();
	}
}

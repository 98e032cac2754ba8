/*
 * Drives the settings screen, the push setup after a login and the new-content alarm under
 * Robolectric. Each effect is checked through the shadow application's queues of started and
 * stopped services and activities, and through the default shared preferences. Helpers fake the
 * push mode by swapping the activity's resources, call preference listeners directly, and wait for
 * intents that background work produces. The second and third tests change static state (the push
 * bindings, the token, the alarm list, the running backend) and set it back in finally blocks, so
 * later tests start from the same values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.concurrent.Callable;

import backend.Accounts;
import backend.Backend;
import backend.Options;
import cn.ralrotra.client2966092.AlarmAlert;
import cn.ralrotra.client2966092.CheckNewService;
import cn.ralrotra.client2966092.LocalSettingsActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.main;
import cn.ralrotra.push.TuisongService;

/** O4-O6: the local settings, the push binding after the login, and the alarm. */
public class OptionsServiceTest extends AppTest {

	/** Makes the screen read the push mode setting as the given mode. */
	private static void pushMode(ContextThemeWrapper activity, final String mode) {
		// The wrapper keeps the activity's own assets, metrics and configuration, so every other
		// resource still resolves as before. Only a lookup of R.string.push_mode answers with the
		// given mode. The mResources field is set by reflection so that later reads through this
		// activity see the wrapper.
		Resources base = activity.getResources();
		ReflectionHelpers.setField(ContextThemeWrapper.class, activity, "mResources",
				new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
					@Override
					public String getString(int id) {
						return id == R.string.push_mode ? mode : super.getString(id);
					}
				});
	}

	private static ShadowApplication app() {
		return shadowOf(RuntimeEnvironment.getApplication());
	}

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(context());
	}

	/**
	 * This calls the change listener directly instead of setting the value. So the listener alone
	 * must save the choice and update the summary, which the tests then check. The assert fails if
	 * the listener rejects the value.
	 */
	private static void choose(Preference preference, Object value) {
		assertTrue(preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value));
	}

	private static String name(Intent intent) {
		return intent.getComponent().getClassName();
	}

	/** Waits for the next intent that the call returns. */
	private static Intent next(Callable<Intent> call) throws Exception {
		// A one-element array is used because a lambda may only capture effectively final locals.
		// The condition stores each result and is true on the first non-null one, which is
		// returned.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = call.call()) != null);
		return next[0];
	}

	@Test
	public void theSettingsSaveEachChoiceShowItAndDriveTheServiceOfThePushMode() {
		LocalSettingsActivity activity = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		ListPreference interval = (ListPreference) activity.findPreference("interval");
		assertEquals("30分钟", interval.getSummary());
		// A new interval stops and then restarts CheckNewService. That is why the stopped queue is
		// read before the started one.
		choose(interval, "60");
		assertEquals("1小时", interval.getSummary());
		assertEquals("60", prefs().getString("interval", ""));
		assertEquals(CheckNewService.class.getName(), name(app().getNextStoppedService()));
		assertEquals(CheckNewService.class.getName(), name(app().getNextStartedService()));
		ListPreference start = (ListPreference) activity.findPreference("starttime");
		assertEquals("8点", start.getSummary());
		choose(start, "9");
		assertEquals("9点", start.getSummary());
		assertEquals("9", prefs().getString("starttime", ""));

		Preference notification = activity.findPreference("bgnotification");
		choose(notification, false);
		assertEquals(CheckNewService.class.getName(), name(app().getNextStoppedService()));
		assertEquals("已关闭", notification.getSummary());
		assertFalse(prefs().getBoolean("bgnotification", true));
		// With push mode socket, turning notifications on starts TuisongService and nothing else,
		// as the null check after it shows. Turning them off stops it.
		pushMode(activity, "socket");
		choose(notification, true);
		assertEquals(TuisongService.class.getName(), name(app().getNextStartedService()));
		assertNull(app().getNextStartedService());
		assertTrue(prefs().getBoolean("bgnotification", false));
		choose(notification, false);
		assertEquals(TuisongService.class.getName(), name(app().getNextStoppedService()));
	}

	@Test
	public void afterTheLoginHttpModeStartsThePollingAndSocketModeBindsTheTokenForThePush() throws Exception {
		Accounts.Account account = OptionsTest.savedLogin();
		// The push binding is keyed by this device id. That is why Options.bindings maps "dev42"
		// to the user and TSID holds "dev42".
		Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "dev42");
		main.token = "";
		main activity = OptionsTest.startMain(new Intent());
		try {
			// In the default mode the login starts CheckNewService and binds nothing. The started
			// list is then cleared so the next check sees only what onLoggedIn starts.
			assertEquals(CheckNewService.class.getName(), name(next(app()::getNextStartedService)));
			assertTrue(Options.bindings.isEmpty());
			pushMode(activity, "socket");
			app().clearStartedServices();
			main.onLoggedIn(activity);
			assertEquals(TuisongService.class.getName(), name(app().getNextStartedService()));
			assertEquals(Long.valueOf(account.userId), Options.bindings.get("dev42"));
			assertEquals("dev42", main.prefsHelper().getString("TSID"));
			assertTrue(main.prefsHelper().getBoolean("haveSend"));

			// With the backend stopped, a fresh registration run fails and resets both TSID and
			// haveSend.
			main.token = "dev43";
			Backend.stop();
			new PushRegisterRunnable(activity).run();
			assertEquals("", main.prefsHelper().getString("TSID"));
			assertFalse(main.prefsHelper().getBoolean("haveSend"));
		} finally {
			// The backend restarts on the same port, and the static binding and token are cleared,
			// so the other tests see the state they expect.
			Backend.start(port());
			Options.bindings.clear();
			main.token = "";
		}
	}

	@Test
	public void newContentWithinTheHoursRaisesTheAlarmWhoseOpenButtonShowsItFromMain() throws Exception {
		UrlBuilder.loginString = OptionsTest.savedLogin().loginString;
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Start is the next hour and end is the previous one, so the chosen window leaves out the
		// current hour. For example, at 10 o'clock start is 11 and end is 9; at 23 o'clock start
		// is 0 and end is 22.
		prefs().edit().putString("starttime", "" + (hour + 1) % 24).putString("endtime", "" + (hour + 23) % 24).commit();
		// The 77 in this alarm comes back as the zid of the item that main finally opens, and its
		// text comes back as both the dialog message and the item title.
		Options.alarms.add(new Object[] { "新品上架", 0, 77, 5 });
		try {
			CheckNewService service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1).get();
			// The sleep gives the started service's check time to run. Idling the main looper then
			// runs anything it posted, so a started activity would be recorded before the null
			// check.
			Thread.sleep(500);
			shadowOf(Looper.getMainLooper()).idle();
			assertNull("no check outside the chosen hours", app().getNextStartedActivity());
			// Hours 0 to 23 cover the whole day, so the direct run below finds the alarm and
			// raises AlarmAlert.
			prefs().edit().putString("starttime", "0").putString("endtime", "23").commit();
			service.run();
			Intent raised = next(app()::getNextStartedActivity);
			// The raised intent is built into two alerts. The positive button finishes the first
			// and starts main, whose home list then opens the alarm's item. The negative button
			// only finishes the second copy.
			AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, raised).setup().get();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("新品上架", shadowOf(dialog).getMessage().toString());
			OptionsTest.click(dialog, AlertDialog.BUTTON_POSITIVE);
			assertTrue(alert.isFinishing());
			main home = OptionsTest.startMain(nextStarted(alert));
			ActionItem item = (ActionItem) next(() -> nextStarted(home)).getSerializableExtra("ActionItem");
			assertEquals(77, item.zid);
			assertEquals("新品上架", item.title);

			AlarmAlert other = Robolectric.buildActivity(AlarmAlert.class, raised).setup().get();
			OptionsTest.click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
			assertTrue(other.isFinishing());
			// Seen content is not raised again.
			new CheckNewTask(service).run();
			assertNull(app().getNextStartedActivity());
		} finally {
			Options.alarms.clear();
		}
	}
}

package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import backend.Backend;
import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.main;

/**
 * Base of the app's tests: the stand-in backend runs on this machine, the app's shared state starts
 * empty, and helpers wait for worker threads while the main looper runs.
 */
@RunWith(AppTest.Runner.class)
public abstract class AppTest {
	protected static Backend backend;

	/** Robolectric, with the stand-in outside the sandboxes: tests in another sandbox (e.g. native graphics) share the running one. */
	public static final class Runner extends RobolectricTestRunner {
		public Runner(Class<?> testClass) throws InitializationError {
			super(testClass);
		}

		@Override
		protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
			return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("backend.").build();
		}
	}

	/** The stand-in runs at the port of the app's server_root setting. */
	protected static int port() {
		return android.net.Uri.parse(context().getString(cn.ralrotra.client2966092.R.string.server_root)).getPort();
	}

	@Before
	public void resetState() throws Exception {
		backend = Backend.start(port());
		UrlBuilder.loginString = "";
		java.net.CookieHandler.setDefault(new java.net.CookieManager());
		main.registered = false;
		MyApplication.userInfo = null;
		MyApplication.weshopLoggedIn = false;
	}

	/** Work that the test's worker threads post late runs before the test ends, not in the next one's setup. */
	@After
	public void settle() throws Exception {
		for (int i = 0; i < 5; i++) {
			Thread.sleep(30);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	protected static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper until the condition holds (worker threads run meanwhile); fails after 10 s. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in 10 s");
			}
			Thread.sleep(20);
		}
	}

	/** Waits for a dialog other than the given one and returns it. */
	protected static AlertDialog waitForDialog(final AlertDialog other) throws Exception {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != other
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The next activity that the given one started. */
	protected static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Every text shown in the view tree, in order. */
	protected static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}

package cn.ralrotra.client2966092;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.apache.cordova.CordovaWebView;

import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.FadeOutRunnable;
import unnamed.PhoneGapHost;
import unnamed.WebHostInfo;

/**
 * The web host: a page (the "url" extra) in the web host's view, with the app's plugin for its
 * scripts; the server's splash covers it until its delay ends or, when allowed, a touch.
 */
public class PhoneGap extends Activity {
	private static CountDownLatch splashLatch, imageLatch;
	public final Handler handler = new Handler();
	public ActionItem actionItem;
	/** The splash settings; none (mode 2) until the server's come. */
	public WebHostInfo.Splash splash = new WebHostInfo.Splash();
	private FrameLayout rootLayout;
	private LinearLayout splashLayout;
	private ImageView splashImage;
	private CordovaWebView appView;
	private final Runnable hideSplashTask = new FadeOutRunnable(this);
	private boolean imageShown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		rootLayout = new FrameLayout(this);
		splashLatch = new CountDownLatch(1);
		imageLatch = new CountDownLatch(1);
		new Thread(new PhoneGapHost(this)).start();
	}

	/** Released when the splash goes. */
	public static CountDownLatch getSplashLatch() {
		return splashLatch;
	}

	/** Released once the splash image is shown or has failed. */
	public static CountDownLatch getImageLatch() {
		return imageLatch;
	}

	public static FrameLayout getRootLayout(PhoneGap gap) {
		return gap.rootLayout;
	}

	public static LinearLayout getSplashLayout(PhoneGap gap) {
		return gap.splashLayout;
	}

	public static void setSplashLayout(PhoneGap gap, LinearLayout layout) {
		gap.splashLayout = layout;
	}

	public static ImageView getSplashImage(PhoneGap gap) {
		return gap.splashImage;
	}

	public static void setSplashImage(PhoneGap gap, ImageView image) {
		gap.splashImage = image;
	}

	public static void setImageShown(PhoneGap gap, boolean shown) {
		gap.imageShown = shown;
	}

	public static Runnable getHideSplashTask(PhoneGap gap) {
		return gap.hideSplashTask;
	}

	/** The web host's view, under the splash. */
	public static void initAppView(PhoneGap gap) {
		gap.appView = new CordovaWebView(gap);
		gap.rootLayout.addView(gap.appView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public static CordovaWebView getAppView(PhoneGap gap) {
		return gap.appView;
	}

	public static void loadStartUrl(PhoneGap gap, String url) {
		gap.appView.loadUrl(url);
	}
}

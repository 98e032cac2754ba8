/*
 * Builds the splash screen. It sets the root layout as the content view and creates a full-size,
 * centered, vertical splash layout with the configured background color, which a touch can dismiss
 * if that option is on. In splash modes 0 and 1, it adds an image view, attaches the layout to the
 * root, and starts loading the configured image with the splash actions.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2966092.PhoneGap;

final class SplashLayoutSetup implements Runnable {

	/**
	 * Package-visible so that OnTouchDismissListener can reach the host.
	 */
	final PhoneGapHost host;

	SplashLayoutSetup(PhoneGapHost host) {
		this.host = host;
	}

	public final void run() {
		host.gap.setContentView(PhoneGap.getRootLayout(host.gap));
		PhoneGap.setSplashLayout(host.gap, new LinearLayout(host.gap));
		PhoneGap.getSplashLayout(host.gap).setLayoutParams(
				new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT));

		PhoneGap.getSplashLayout(host.gap).setGravity(Gravity.CENTER);

		PhoneGap.getSplashLayout(host.gap).setOrientation(LinearLayout.VERTICAL);

		PhoneGap.getSplashLayout(host.gap).setBackgroundColor(host.gap.splash.backgroundColor);

		// When skipOnTouch is off, the splash has no touch listener and leaves only through the
		// hide task or an image tap.
		if (host.gap.splash.skipOnTouch) {
			PhoneGap.getSplashLayout(host.gap).setOnTouchListener(
					new OnTouchDismissListener(this));
		}

		// modes 0 and 1 show a splash image
		switch (host.gap.splash.mode) {
		case 0:
		case 1:

			PhoneGap.setSplashImage(host.gap, new ImageView(host.gap));
			PhoneGap.getSplashImage(host.gap).setLayoutParams(
					new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));

			PhoneGap.getSplashLayout(host.gap).addView(PhoneGap.getSplashImage(host.gap));
			
			// Only these modes attach the splash layout to the root. With any other mode, the
			// layout is built but never shown.
			PhoneGap.getRootLayout(host.gap).addView(PhoneGap.getSplashLayout(host.gap));

			// Loads the configured image URL into the splash image asynchronously and passes the
			// splash actions along with it.
			new WebHostImageLoadTask(host.gap, host.gap, PhoneGap.getSplashImage(host.gap),
					host.gap.splash.actions).execute(new String[] { host.gap.splash.imageUrl });
			break;
		}
	}
}

package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.main;

/**
 * The start command (README): the stand-in backend on this machine, then main opened as a user
 * opens the app, under Robolectric as the app's host. With no saved login the first-start dialog
 * shows; its auto-register choice is taken, as a user would, so that the home loads. Prints what
 * the screen shows and writes it to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null || main.state(activity) != null);
		if (ShadowAlertDialog.getLatestAlertDialog() != null) {
			System.out.println("dialog: " + texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()));
			ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_NEUTRAL).performClick();
		}
		waitFor(() -> ((android.widget.ListView) activity.findViewById(R.id.home_list)).getAdapter() != null);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
		if (ShadowAlertDialog.getLatestAlertDialog() != null) {
			System.out.println("dialog: " + texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()));
			ShadowAlertDialog.getLatestAlertDialog().dismiss();
		}
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		System.out.println("screen:\n" + texts(root));
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}

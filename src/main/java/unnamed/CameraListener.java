/*
 * Takes a picture with the camera app into a fixed file under the app's directory on external
 * storage when that storage is mounted, or shows a cancelable alert with the storage state
 * otherwise. The capture is started for a result from the action view's host activity with request
 * code 1, so the outcome returns to that activity under that code.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraListener implements View.OnClickListener {
	private ActionView view;

	public CameraListener(ActionView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			// Example: for package p the path is <external root>/Android/data/p/files/camera.jpg,
			// and each click reuses this same file name.
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/"
					+ ActionView.getHostActivity(view).getPackageName() + "/files/camera.jpg";
			File file = new File(path);
			try {
				// Parent folders and an empty file are created only the first time; a failure here
				// is logged and the capture is still started.
				if (!file.exists()) {
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
			} catch (IOException e) {
				ApiClient.logError("ZhuiDebug", "Could not create file.", e);
			}
			ApiClient.log("ZhuiDebug", path);
			Uri outputFileUri = Uri.fromFile(file);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// EXTRA_OUTPUT makes the camera app write the full image to this file instead of
			// returning a small bitmap in the result.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
			ActionView.getHostActivity(view).startActivityForResult(intent, 1);
		} else {
			// The message is the localized text followed directly by the raw state string returned
			// above.
			new AlertDialog.Builder(ActionView.getHostActivity(view)).setMessage(
					ActionView.getHostActivity(view).getString(R.string.sdcard_unavailable) + state).setCancelable(true).create().show();
		}
	}
}

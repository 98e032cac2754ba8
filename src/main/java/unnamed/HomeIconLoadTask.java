/*
 * Loads the home icon in the background, from a PNG cached in the app's private files or else by
 * downloading, scaling and caching it. On the UI thread a non-null bitmap is shown, marks the
 * activity loaded and, for config type 0, makes the icon open the first item. The shared latch is
 * counted down once in every case, so a waiter is released even when loading fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2966092.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class HomeIconLoadTask extends AsyncTask {
	final main activity;
	private Context context;
	private ImageView imageView;

	@Override
	protected final Object doInBackground(Object[] params) {
		// Only the first string of the parameters is used, as the icon URL.
		return loadIcon((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object bitmap) {
		Bitmap b = (Bitmap) bitmap;
		if (b != null) {
			imageView.setImageBitmap(b);
			if (main.state(activity).config.type == 0) {
				imageView.setOnClickListener(new HomeIconClickListener(this));
			}
			main.setLoaded(activity, true);
		}
		main.latch().countDown();
	}

	ArrayList items;

	public HomeIconLoadTask(main activity, Context context, ImageView imageView, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	private Bitmap loadIcon(String... iconUrl) {
		Bitmap rt = null;
		try {
			// The name is derived from the URL, so each distinct URL gets its own cache file and a
			// repeat load skips the network.
			String cacheFileName = "ZHUI_ICONCACHE_" + DensityUtil.cacheKey(iconUrl[0]) + ".png";
			if (activity.getFileStreamPath(cacheFileName).exists()) {
				rt = BitmapFactory.decodeFile(activity.getFileStreamPath(cacheFileName).getAbsolutePath());
			} else {
				Bitmap bmp = HttpClient.fetchBitmap(context, iconUrl[0]);
				int h = bmp.getHeight();
				int w = bmp.getWidth();
				// Example: on a 480-pixel-wide display an 800x400 image becomes 288 wide and
				// 288*400/800 = 144 high, keeping its aspect ratio.
				int newWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				int newHeight = newWidth * h / w;
				rt = Bitmap.createScaledBitmap(bmp, newWidth, newHeight, true);
				// A bitmap already of that width comes back as the same object and is kept.
				if (rt != bmp) {
					bmp.recycle();
				}
				// Written after scaling, so the cache holds the scaled image and a later load
				// decodes it without scaling again.
				FileOutputStream fos = activity.openFileOutput(cacheFileName, Context.MODE_PRIVATE);
				try {
					rt.compress(Bitmap.CompressFormat.PNG, 90, fos);
				} finally {
					fos.close();
				}
			}
		} catch (Exception e) {
			// Any failure, such as a null download or a failed write, is printed; rt stays null
			// unless scaling had already succeeded.
			e.printStackTrace();
		}
		return rt;
	}
}

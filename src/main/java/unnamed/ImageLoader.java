package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images into views: downloads on worker threads, keeps the bitmaps in memory by URL and
 * sets each one on the main thread, unless the view was given another URL meanwhile.
 */
public final class ImageLoader {
	private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
	/** Two download threads for the whole app, whichever screen's loader asks. */
	private static final ExecutorService workers = Executors.newFixedThreadPool(2);
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Shows the placeholder (when given) until the image is loaded, scaled to width x height when
	 * both are set. The last two arguments are passed as null and 0 by every caller.
	 */
	public void loadImage(final Context context, final String url, final ImageView view, Drawable placeholder, final int width,
			final int height, Object unused, int unusedFlags) {
		view.setTag(url);
		Bitmap cached;
		synchronized (cache) {
			cached = cache.get(url + "#" + width + "x" + height);
		}
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		if (placeholder != null) {
			view.setImageDrawable(placeholder);
		}
		if (url == null || url.length() == 0) {
			return;
		}
		workers.execute(new Runnable() {
			@Override
			public void run() {
				try {
					Bitmap bitmap = HttpClient.fetchBitmap(context, url);
					if (width > 0 && height > 0) {
						bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
					}
					final Bitmap loaded = bitmap;
					synchronized (cache) {
						cache.put(url + "#" + width + "x" + height, loaded);
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (url.equals(view.getTag())) {
								view.setImageBitmap(loaded);
							}
						}
					});
				} catch (Exception e) {
					ApiClient.log("ImageLoader", "failed " + url + ": " + e);
				}
			}
		});
	}

	public void loadImage(Context context, String url, ImageView view, int width, int height, Object unused, int unusedFlags) {
		loadImage(context, url, view, null, width, height, unused, unusedFlags);
	}
}

/*
 * Fetches an image source by id on a background thread, then back on the UI thread either hands a
 * successful answer to the viewer activity or shows the failure in a long toast.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.ImageViewerActivity;

/** Loads an image source's pictures and actions and shows them in the viewer; a failure is told in a toast. */
public final class ImageLoadTask extends AsyncTask<Void, Void, Object> {
	private final ImageViewerActivity activity;
	private final String sourceId;

	public ImageLoadTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	protected Object doInBackground(Void... params) {
		try {
			return ApiClient.getImageSource(activity, sourceId);
		} catch (Exception e) {
			// Returning the exception instead of throwing lets onPostExecute tell it apart from an
			// answer by its type.
			return e;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (result instanceof ImageSourceInfo && ((ImageSourceInfo) result).status.success) {
			activity.showImages((ImageSourceInfo) result);
		} else {
			// A refused answer shows the server's message; any other result is the caught
			// exception.
			String message = result instanceof ImageSourceInfo ? ((ImageSourceInfo) result).status.message : ((Exception) result).getMessage();
			Toast.makeText(activity, activity.getString(R.string.page_load_failed) + ": " + message, Toast.LENGTH_LONG).show();
		}
	}
}

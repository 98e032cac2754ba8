/*
 * Background task that loads the splash icon for HtmlModeActivity. doInBackground reads a PNG from
 * app-private file storage, or else downloads the image, scales it and writes that cache file.
 * onPostExecute puts any bitmap into the given ImageView and, when splash mode is 0, makes it
 * clickable to open the first item. Whatever the outcome, even a null bitmap, the activity's icon
 * latch is counted down once in onPostExecute.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2966092.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask
{
  private Context context;
  final HtmlModeActivity activity;
  private ImageView imageView;
  /**
   * Action items from the caller; IconClickListener opens items.get(0).
   */
  ArrayList items;

  @Override
  protected final Object doInBackground(Object[] params)
  {
    // Only the first URL in params is used.
    return decodeIcon((String[])params);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    Bitmap bitmap = (Bitmap)result;
    if (bitmap != null)
    {
      this.imageView.setImageBitmap(bitmap);
      if (this.activity.splashConfig.mode == 0)
        this.imageView.setOnClickListener(new IconClickListener(this));
      HtmlModeActivity.setIconShown(this.activity, true);
    }
    HtmlModeActivity.getIconLatch().countDown();
  }

  public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items)
  {
    this.activity = activity;
    this.context = context;
    this.imageView = imageView;
    this.items = items;
  }

  // Loads the icon from the file cache, or downloads it, scales it to 60% of the screen width and caches it
  private Bitmap decodeIcon(String... urls)
  {
    Bitmap bitmap = null;
    try
    {
      String url = urls[0];
      // The file name comes from DensityUtil.cacheKey of the URL, so the same URL finds the same
      // cache file on later runs.
      String fileName = "ZHUI_ICONCACHE_" + DensityUtil.cacheKey(url) + ".png";
      if (this.activity.getFileStreamPath(fileName).exists())
      {
        bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(fileName).getAbsolutePath());
      }
      else
      {
        Bitmap downloaded = HttpClient.fetchBitmap(this.context, url);
        int height = downloaded.getHeight();
        int width = downloaded.getWidth();
        // Example: on a 720-pixel-wide display the target is 720 * 60 / 100 = 432. A 200x100
        // download then scales to 432 x (100 * 432 / 200) = 432x216, keeping the aspect ratio with
        // integer division.
        int targetWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
        bitmap = Bitmap.createScaledBitmap(downloaded, targetWidth, height * targetWidth / width, true);
        // A bitmap already of that width comes back as the same object and is kept.
        if (bitmap != downloaded)
          downloaded.recycle();
        FileOutputStream stream = this.activity.openFileOutput(fileName, Context.MODE_PRIVATE);
        try
        {
          // PNG is lossless, so the compressor ignores the quality value 90.
          bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
        }
        finally
        {
          stream.close();
        }
      }
    }
    catch (Exception e)
    {
      // Any exception is printed and swallowed. The method then returns whatever bitmap was set:
      // null if the failure came before decoding or scaling finished, or the scaled bitmap if only
      // the write failed.
      e.printStackTrace();
    }
    return bitmap;
  }
}

/*
 * Loads the splash image for PhoneGap in the background. A PNG cached in app storage under a name
 * keyed by DensityUtil.cacheKey of the URL is decoded directly. Otherwise the bitmap is fetched,
 * scaled to 60% of the screen width and saved under that name. onPostExecute shows any bitmap it
 * gets, attaches ImageClickListener when the splash mode is 0 and marks the image as shown. It
 * counts down the image latch in every case, so whatever waits on the latch is released even when
 * loading failed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2966092.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class WebHostImageLoadTask extends AsyncTask
{
	private Bitmap loadBitmap(String[] urls)
    {
		Bitmap result = null;
		try{
			String name = urls[0];
			String fileName = "ZHUI_ICONCACHE_" + DensityUtil.cacheKey(name) + ".png";
			if(gap.getFileStreamPath(fileName).exists()){
				result = BitmapFactory.decodeFile(gap.getFileStreamPath(fileName).getAbsolutePath());
			}else{
				
				Bitmap bitmap = HttpClient.fetchBitmap(context, name);
				int h = bitmap.getHeight();
				int w = bitmap.getWidth();
				// scale to 60% of the screen width, keeping the aspect ratio
				int display_width = gap.getWindowManager().getDefaultDisplay().getWidth()*60/100;
				// The height keeps the aspect ratio: a 400x300 image on a 1000-pixel screen gets a
				// width of 600 and a height of 300*600/400 = 450.
				int dstHeight = h*display_width /w;
				result = Bitmap.createScaledBitmap(bitmap, display_width, dstHeight, true);
				
				// A bitmap already of that width comes back as the same object and is kept.
				if (result != bitmap)
					bitmap.recycle();
				FileOutputStream out = gap.openFileOutput(fileName, Context.MODE_PRIVATE); 
				try {
			        result.compress(Bitmap.CompressFormat.PNG, 90, out);
				} finally {
					out.close();
				}
			}
			
		}catch(Exception e)
		{
			// A failure before the scaled bitmap exists, such as an unreadable download, leaves
			// result null, so nothing is shown.
			e.printStackTrace();
		}
		
		return result;
    }

    protected final Object doInBackground(Object[] params)
    {
        return loadBitmap((String[])params);
    }

    protected final void onPostExecute(Object result)
    {
        Bitmap bitmap = (Bitmap)result;
        if(bitmap != null)
        {
            imageView.setImageBitmap(bitmap);
            if(gap.splash.mode == 0)
            {
                imageView.setOnClickListener(new ImageClickListener(this));
            }
            PhoneGap.setImageShown(gap, true);
        }
        // Called outside the null check, so a failed load still counts the latch down.
        PhoneGap.getImageLatch().countDown();
    }

    public WebHostImageLoadTask(PhoneGap gap, Context context, ImageView imageView, ArrayList actions)
    {
        this.gap = gap;
        this.context = context;
        this.imageView = imageView;
        this.actions = actions;
    }

	private Context context;
	private ImageView imageView;
    final PhoneGap gap;
    ArrayList actions;
}

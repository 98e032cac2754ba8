/*
 * Chrome client that forwards the WebView's 0–100 load progress to the activity's window progress.
 * The value is scaled by 100 into the 0–10000 range that Activity.setProgress expects.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2966092.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient
{
  private ImageViewerActivity activity;

  public ProgressChromeClient(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onProgressChanged(WebView view, int progress)
  {
    activity.setProgress(progress * 100);
  }
}

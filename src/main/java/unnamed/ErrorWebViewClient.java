/*
 * WebViewClient for the image viewer. It leaves page completion to the default WebViewClient
 * handling and reports any load error as a long toast: the localized page_load_failed text, a
 * colon and the WebView's error description.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.ImageViewerActivity;

public final class ErrorWebViewClient extends WebViewClient
{
  private ImageViewerActivity activity;

  public ErrorWebViewClient(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    Toast.makeText(this.activity, this.activity.getString(R.string.page_load_failed) + ": " + description, Toast.LENGTH_LONG).show();
  }
}

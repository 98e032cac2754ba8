/*
 * Chrome client for the HTML-mode web view that handles page file-upload requests and JavaScript
 * alerts for the HtmlModeActivity reached through holder.parent. Each openFileChooser variant
 * stores the WebView's ValueCallback on the activity, then launches a system chooser with request
 * code 1. The result therefore comes back to the activity under that code, where the stored
 * callback is waiting. The two- and three-argument variants offer images only and replace any
 * stored callback. The one-argument variant offers any type but does nothing while a callback is
 * still stored.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.HtmlModeActivity;
import cn.ralrotra.client2966092.MyWebChromeClient;

final class FileChooserChromeClient extends MyWebChromeClient
{
  private HtmlModeHolder holder;

  FileChooserChromeClient(HtmlModeHolder holder, WebChromeClient client)
  {
    super(client);
    this.holder = holder;
  }

  @Override
  public final void openFileChooser(ValueCallback callback, String acceptType, String capture)
  {
    HtmlModeActivity.setUploadMessage(this.holder.parent.activity, callback);
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    // createChooser wraps the GET_CONTENT intent so the user always sees an app picker titled with
    // choose_file_title. CATEGORY_OPENABLE limits results to content that can be opened as a
    // stream.
    this.holder.parent.activity.startActivityForResult(Intent.createChooser(intent, this.holder.parent.activity.getString(R.string.choose_file_title)), 1);
  }

  @Override
  public final void openFileChooser(ValueCallback callback, String acceptType)
  {
    HtmlModeActivity.setUploadMessage(this.holder.parent.activity, callback);
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    this.holder.parent.activity.startActivityForResult(Intent.createChooser(intent, this.holder.parent.activity.getString(R.string.choose_file_title)), 1);
  }

  @Override
  public final void openFileChooser(ValueCallback callback)
  {
    // Only one chooser at a time
    if (HtmlModeActivity.getUploadMessage(this.holder.parent.activity) == null)
    {
      HtmlModeActivity.setUploadMessage(this.holder.parent.activity, callback);
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      // Unlike the other two variants, this one offers any MIME type.
      intent.setType("*/*");
      this.holder.parent.activity.startActivityForResult(Intent.createChooser(intent, this.holder.parent.activity.getString(R.string.weismain_file_chooser)), 1);
    }
  }

  @Override
  public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    // The page's message becomes the text of a native dialog. Its only button is close, and
    // setCancelable(false) stops back or outside taps from dismissing it.
    AlertDialog.Builder builder = new AlertDialog.Builder(this.holder.parent.activity).setTitle(R.string.mobile_application_dialogtitle).setMessage(message).setNegativeButton(R.string.close, new DialogCancelListener(this));
    builder.setCancelable(false);
    builder.create();
    builder.show();
    // cancel() releases the page's blocked alert() call at once, without waiting for the dialog.
    // Returning true tells the WebView the alert was handled, so it shows no default dialog of its
    // own.
    result.cancel();
    return true;
  }
}

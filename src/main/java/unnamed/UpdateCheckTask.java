/*
 * Builds the Update URL from UrlBuilder's base URL, page extension and common parameters, then
 * parses the response into UpdateInfo. It posts one of three tasks to the activity's handler:
 * UpdateSuccessTask with a formatted message and the download URL, UpdateFailedTask with the
 * parsed info, or UpdateErrorTask with the caught exception.
 */
package unnamed;

import cn.ralrotra.client2966092.OptionListActivity;
import cn.ralrotra.client2966092.R;

// Asks the server for an update and reports the outcome on the activity's handler
final class UpdateCheckTask
  implements Runnable
{
  final UpdateClickListener listener;

  UpdateCheckTask(UpdateClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    try
    {
      OptionListActivity activity = this.listener.adapter.activity;
      String url = UrlBuilder.getBaseUrl(activity, "") + "/utility/Update." + UrlBuilder.pageExtension + "?" + UrlBuilder.getCommonParams(activity);
      UpdateInfo updateInfo = new UpdateInfo(HttpClient.request(activity, url, 0, true, true));
      if (updateInfo.status.success)
      {
        // The message has three lines: current version, new version and notes. Each line is a
        // label, a full-width colon (U+FF1A) and the value.
        String message = this.listener.adapter.activity.getString(R.string.current_version_label) + "\uff1a" + this.listener.adapter.activity.getString(R.string.current_version) + "\n"
            + this.listener.adapter.activity.getString(R.string.new_version_label) + "\uff1a" + updateInfo.version + "\n" + this.listener.adapter.activity.getString(R.string.update_notes_label) + "\uff1a"
            + updateInfo.notes;
        this.listener.adapter.activity.handler.post(new UpdateSuccessTask(this, message, updateInfo.downloadUrl));
      }
      else
      {
        this.listener.adapter.activity.handler.post(new UpdateFailedTask(this, updateInfo));
      }
    }
    catch (Exception e)
    {
      // Any exception from building the URL, the request or parsing ends up here and is handed to
      // the UI side as an UpdateErrorTask.
      this.listener.adapter.activity.handler.post(new UpdateErrorTask(this, e));
    }
  }
}

/*
 * Animates a movement in steps. The background thread publishes one progress update per step, and
 * each update moves the BaseActivity on the UI thread by a full step or by the final remainder.
 * The activity's animating flag is set before the first step and cleared after the last.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client2966092.BaseActivity;

// Progress values: {total distance, step size (its sign gives the direction), step number}
public final class ProgressTask extends AsyncTask<Integer, Integer, Void>
{
  private BaseActivity activity;

  public ProgressTask(BaseActivity activity)
  {
    this.activity = activity;
  }

  protected final Void doInBackground(Integer[] values)
  {
    // The step count is the distance divided by the step size, rounded up. For example, 100 with
    // step -30 gives 3, plus 1 for the remainder, so 4 updates. A step size of 0 throws
    // ArithmeticException.
    int i = values[0].intValue() / Math.abs(values[1].intValue());
    if (values[0].intValue() % Math.abs(values[1].intValue()) != 0)
      i++;
    for (int j = 0; ; j++)
    {
      if (j >= i)
        return null;
      publishProgress(values[0], values[1], j + 1);
    }
  }

  protected final void onPostExecute(Void result)
  {
    // AsyncTask calls this only when the task was not cancelled, so a cancelled task leaves the
    // flag set.
    BaseActivity.setAnimating(this.activity, false);
    super.onPostExecute(result);
  }

  protected final void onProgressUpdate(Integer[] values)
  {
    // Trace for 100 and -30: updates 1 to 3 move -30 each. Update 4 has covered 120 with -20
    // remaining, so it moves -10, for a total of -100. If the distance divides evenly, the last
    // step is a full one.
    int covered = Math.abs(values[1].intValue()) * values[2].intValue();
    int remaining = values[0].intValue() - covered;
    // A full step while distance remains, otherwise only the rest of the last step
    int step = values[1].intValue() < 0
      ? (remaining > 0 ? values[1].intValue() : -(Math.abs(values[1].intValue()) - Math.abs(remaining)))
      : (remaining > 0 ? values[1].intValue() : Math.abs(values[1].intValue()) - Math.abs(remaining));
    BaseActivity.moveBy(this.activity, step);
  }

  protected final void onPreExecute()
  {
    BaseActivity.setAnimating(this.activity, true);
    // onPreExecute runs on the UI thread, so this raises the UI thread's own priority.
    Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
    super.onPreExecute();
  }
}

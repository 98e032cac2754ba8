/*
 * Moves the personal-center header by a total distance in fixed steps. runProgress, run by
 * doInBackground, publishes one update per step with a 10ms sleep between them. onProgressUpdate
 * turns each step number into a pixel move for moveHeader.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

public final class ProgressAnimTask extends
		AsyncTask<Integer, Integer, Void> {
	private WeShopPersonalCenterView	view;

	ProgressAnimTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	protected final Void doInBackground(Integer[] params) {
		return runProgress(params);
	}

	// values: total distance, step size, step number; the last step only moves the remainder
	@Override
	protected final void onProgressUpdate(Integer[] values) {
		// With a distance of 105 and a step of -10, steps 1 to 10 leave 105 - 10i >= 0 and move
		// -10 each. At step 10, 105 - 100 = 5 still moves -10. Step 11 gives -5, so it moves -(10
		// - 5) = -5, for a total of -105.
		int dx = values[0].intValue() - Math.abs(values[1].intValue()) * values[2].intValue();
		if (values[1].intValue() < 0) {
			if (dx > 0)
				dx = values[1].intValue();
			else {
				dx = -(Math.abs(values[1].intValue()) - Math.abs(dx));
			}
		} else {
			if (dx > 0)
				dx = values[1].intValue();
			else {
				dx = Math.abs(values[1].intValue()) - Math.abs(dx);
			}
		}
		WeShopPersonalCenterView.moveHeader(view, dx);
	}

	@Override
	protected final void onPreExecute() {
		// Sets the calling thread's priority to urgent audio before the background work starts.
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	private Void runProgress(Integer[] params) {
		// The step count is rounded up: 100 by -10 gives 10 steps, and 105 gives 11. A distance of
		// 0 gives no steps, and a step of 0 throws ArithmeticException.
		int count = params[0].intValue() / Math.abs(params[1].intValue());
		if (params[0].intValue() % Math.abs(params[1].intValue()) != 0)
			count++;
		for (int i = 0; i < count; i++)
			try {
				publishProgress(params[0], params[1], i + 1);
				Thread.sleep(10L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		return null;
	}
}

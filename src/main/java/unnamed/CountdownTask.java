/*
 * Counts down on an AsyncTask from a given number of seconds and shows each remaining value on the
 * login view's send-code button. onPreExecute disables the button and onProgressUpdate writes the
 * count into the '#' of resend_countdown. onPostExecute re-enables the button and puts the
 * get_code text back.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopLoginView;

//计时器
	public final class CountdownTask extends AsyncTask {
		private WeShopLoginView view;

		CountdownTask(WeShopLoginView view) {
			this.view = view;
		}

		protected final Object doInBackground(Object[] params) {
			return countdown((Integer[]) params);
		}

		private Void countdown(Integer[] seconds) {
			// The loop includes 0, so a start of 60 publishes 61 values and runs about 61 seconds.
			// An interrupted sleep is printed and the loop goes on.
			for (int i = seconds[0]; i >= 0; --i) {
				this.publishProgress(new Integer[]{i});

				try {
					Thread.sleep(1000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		protected final void onProgressUpdate(Object[] params) {
			Integer[] values = (Integer[]) params;
			WeShopLoginView.getSendCodeButton(this.view).setText(
					WeShopLoginView.getActivity(this.view).getString(R.string.resend_countdown)
							.replace("#", String.valueOf(values[0])));
		}

		protected final void onPostExecute(Object result) {
			WeShopLoginView.getSendCodeButton(this.view).setEnabled(true);
			WeShopLoginView.getSendCodeButton(this.view).setText(R.string.get_code);
		}

		protected final void onPreExecute() {
			WeShopLoginView.getSendCodeButton(this.view).setEnabled(false);
		}

	}

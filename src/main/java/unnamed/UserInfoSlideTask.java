/*
 * Slides the user info header by a distance in fixed steps. The background thread publishes one
 * progress update about every 10 ms, and each update moves the header on the UI thread by one
 * step, with the last step cut to what remains.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2966092.view.WeShopUserInfoView;

public final class UserInfoSlideTask extends AsyncTask
{
	private WeShopUserInfoView view;

	UserInfoSlideTask(WeShopUserInfoView view) {
		this.view = view;
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return slide((Integer[]) params);
	}

	private Void slide(Integer... params) {
		// params[0] is the total distance and params[1] the signed step. The step count is rounded
		// up, so distance 25 with step -10 gives 3 steps. A zero step would divide by zero.
		int times = params[0]/Math.abs(params[1]);
		if(params[0]%Math.abs(params[1])!=0) times++;

		for(int i = 0; i<times; i++)
		{
			publishProgress(new Integer[]{params[0], params[1], i+1});
			try {
				Thread.sleep(10l);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	@Override
    protected final void onProgressUpdate(Object[] values) {
		Integer[] result = (Integer[]) values;
        // rest is what would remain after this step. With 25 and -10, steps 1 and 2 leave 15 and 5
        // and move -10 each, and step 3 leaves -5 and moves -(10-5) = -5, for a total of -25.
        int rest = result[0]-Math.abs(result[1]) * result[2];
        int dy = 0;

        if(result[1]<0) {
	        if(rest>0) {
	        	dy = result[1];
	        } else {
	        	dy = -(Math.abs(result[1])-Math.abs(rest));
	        }
        } else {
	        if(rest>0) {
	        	dy = result[1];
	        } else {
	        	dy = Math.abs(result[1])-Math.abs(rest);
	        }
        }
        WeShopUserInfoView.moveHeader(view, dy);
    }

	@Override
    protected final void onPreExecute() {
		// onPreExecute runs on the UI thread, so this raises the priority of that thread.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }
}

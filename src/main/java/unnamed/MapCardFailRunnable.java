package unnamed;

import cn.ralrotra.client2966092.MapCardActivity;
import cn.ralrotra.client2966092.R;

/**
 * Shows why a place's card did not load: the server's message, or the load failure.
 */
final class MapCardFailRunnable implements Runnable {
	private final MapCardActivity activity;
	private final ApiResult status;

	MapCardFailRunnable(MapCardActivity activity, ApiResult status) {
		this.activity = activity;
		this.status = status;
	}

	@Override
	public void run() {
		AlertHelper.showMessage(activity, status == null ? activity.getString(R.string.load_fail) : status.message, status);
	}
}

/*
 * Meant to run off the UI thread: it loads a place's card by id. A successful card is stored on
 * the activity and MapCardRunnable is posted; otherwise MapCardFailRunnable is posted with the
 * card's status.
 */
package unnamed;

import cn.ralrotra.client2966092.MapCardActivity;

/**
 * Loads a place's card on a worker thread, then shows it (MapCardRunnable) or the failure message.
 */
public final class MapCardLoader implements Runnable {
	private final MapCardActivity activity;
	private final String placeId;

	public MapCardLoader(MapCardActivity activity, String placeId) {
		this.activity = activity;
		this.placeId = placeId;
	}

	@Override
	public void run() {
		MapCard card = null;
		try {
			card = ApiClient.loadMapCard(activity, placeId);
		} catch (Exception e) {
			ApiClient.logError("MapCardLoader", "card failed", e);
		}
		if (card != null && card.status.success) {
			MapCardActivity.setCardInfo(activity, card);
			activity.runOnUiThread(new MapCardRunnable(activity));
		} else {
			// The status is null when the load threw, so the generic load failure text is shown.
			activity.runOnUiThread(new MapCardFailRunnable(activity, card == null ? null : card.status));
		}
	}
}

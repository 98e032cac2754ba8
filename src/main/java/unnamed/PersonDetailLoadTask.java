package unnamed;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.PersonDetailPageView;

/**
 * Loads a person's page on a worker thread; a failure to reach the server shows as a failed status
 * with a retry.
 */
public final class PersonDetailLoadTask implements Runnable {
	private final PersonDetailPageView view;

	public PersonDetailLoadTask(PersonDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		PersonDetail detail;
		try {
			detail = ApiClient.getPersonDetail(PersonDetailPageView.getActivity(view), PersonDetailPageView.getActionItem(view).actionParam);
		} catch (Exception e) {
			e.printStackTrace();
			detail = new PersonDetail(new ResponseNode("Root"));
			detail.status.message = PersonDetailPageView.getActivity(view).getString(R.string.load_fail);
		}
		PersonDetailPageView.getHandler(view).post(new PersonDetailShowRunnable(view, detail));
	}
}

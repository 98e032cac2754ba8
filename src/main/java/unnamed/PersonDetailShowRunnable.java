package unnamed;

import cn.ralrotra.client2966092.view.PersonDetailPageView;

/**
 * Shows a loaded person's page on the UI thread.
 */
final class PersonDetailShowRunnable implements Runnable {
	private final PersonDetailPageView view;
	private final PersonDetail detail;

	PersonDetailShowRunnable(PersonDetailPageView view, PersonDetail detail) {
		this.view = view;
		this.detail = detail;
	}

	@Override
	public final void run() {
		PersonDetailPageView.show(view, detail);
	}
}

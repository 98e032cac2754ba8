package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.PersonDetailPageView;

/**
 * The menu button of a person's page: what can be done with the person.
 */
public final class PersonMenuClickListener implements View.OnClickListener {
	private final PersonDetailPageView view;

	public PersonMenuClickListener(PersonDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View button) {
		if (PersonDetailPageView.getDetail(view) != null) {
			PersonDetailPageView.showMenu(view, PersonDetailPageView.getDetail(view).status);
		}
	}
}

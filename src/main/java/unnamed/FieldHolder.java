package unnamed;

import android.view.View;

/**
 * A text or select field of a form and the view that edits it.
 */
public final class FieldHolder {
	public final View view;
	public final CheckInfo info;

	public FieldHolder(View view, CheckInfo info) {
		this.view = view;
		this.info = info;
	}
}

/*
 * Saves the action view's form fields into the given bundle under each field's key: text fields as
 * their current text, spinners as their selected position. Fields of any other view type are not
 * saved.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.ralrotra.client2966092.view.ActionView;

public final class SaveStateListener implements SaveStateCallback {
	private ActionView view;

	public SaveStateListener(ActionView view) {
		this.view = view;
	}

	@Override
	public final void onSaveInstanceState(Bundle extras) {
		for (FieldHolder field : ActionView.fields(view)) {
			if (field.view instanceof EditText) {
				extras.putString(field.info.key, ((EditText) field.view).getText().toString());
			} else if (field.view instanceof Spinner) {
				// A spinner with nothing selected stores -1, the platform's invalid position.
				extras.putInt(field.info.key, ((Spinner) field.view).getSelectedItemPosition());
			}
		}
	}
}

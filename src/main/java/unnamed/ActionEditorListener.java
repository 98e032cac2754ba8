/*
 * Editor-action listener that returns false for every action, so no action is consumed and the
 * text view's default handling applies.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2966092.view.ActionView;

public final class ActionEditorListener implements TextView.OnEditorActionListener {
	public ActionEditorListener(ActionView view) {
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
		return false;
	}
}

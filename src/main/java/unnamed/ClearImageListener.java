/*
 * On click, clears the action view's chosen image URI and swaps the display back: the placeholder
 * is shown and the image view is set GONE, taking no layout space.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2966092.view.ActionView;

public final class ClearImageListener implements View.OnClickListener {
	private ActionView view;

	public ClearImageListener(ActionView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionView.setImageUri(view, (Uri) null);
		ActionView.placeholderView(view).setVisibility(View.VISIBLE);
		ActionView.imageView(view).setVisibility(View.GONE);
	}
}

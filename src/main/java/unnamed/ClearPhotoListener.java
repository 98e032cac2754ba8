/*
 * On click, clears the action view's photo URI, removes the bitmap from the photo holder's image
 * and sets its container GONE so it takes no layout space.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2966092.view.ActionView;

public final class ClearPhotoListener implements View.OnClickListener {
	private ActionView view;

	public ClearPhotoListener(ActionView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionView.setPhotoUri(view, (Uri) null);
		ActionView.photoHolder(view).image.setImageBitmap(null);
		ActionView.photoHolder(view).container.setVisibility(View.GONE);
	}
}

/*
 * On click, starts the file list activity with the isExtends flag for a result under request code
 * 3, so the outcome returns to the action view's host activity under that code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2966092.FileListActivity;
import cn.ralrotra.client2966092.view.ActionView;

public final class PickFileListener implements View.OnClickListener {
	private ActionView view;

	public PickFileListener(ActionView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(v.getContext(), FileListActivity.class);
		intent.putExtra("isExtends", true);
		ActionView.getHostActivity(view).startActivityForResult(intent, 3);
	}
}

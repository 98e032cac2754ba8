/*
 * Opens the view's original URL with an ACTION_VIEW intent, letting the system pick an app, when
 * that URL is set; with none the click does nothing, and false is returned either way.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client2966092.view.ContentShowView;

public final class MenuOpenBrowserListener implements
		MenuItem.OnMenuItemClickListener {

	private ContentShowView view;

	public MenuOpenBrowserListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		if (this.view.OrgURL != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(this.view.OrgURL));
			this.view.context.startActivity(intent);
			return false;
		}
		return false;
	}
}

/*
 * Shows a single-choice dialog of three text sizes with the stored one preselected, and keeps the
 * dialog on the view; the pick goes to TextSizeChoiceListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {

	final ContentShowView view;

	public TextSizeMenuListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		int p = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
		int defaultValue;
		// The stored value is a text appearance style id: Small gives 0, Medium gives 1 and
		// anything else gives 2, and with nothing stored Small is assumed.
		if (p == android.R.style.TextAppearance_Small)
			defaultValue = 0;
		else if (p == android.R.style.TextAppearance_Medium)
			defaultValue = 1;
		else {
			defaultValue = 2;
		}

		this.view.dialog = new AlertDialog.Builder(this.view.context)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.select_textsize)
				.setSingleChoiceItems(new CharSequence[] {
						this.view.context.getString(R.string.sizeSmall),
						this.view.context.getString(R.string.sizeNormal),
						this.view.context.getString(R.string.sizeBig) },
						defaultValue, new TextSizeChoiceListener(this)).show();

		return false;
	}
}

/*
 * Dialog button listener that does nothing on click and ignores the login view it is built with.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.view.WeShopLoginView;

//空操作
	public final class NoOpDialogClickListener implements
			DialogInterface.OnClickListener {
		public NoOpDialogClickListener(WeShopLoginView view) {
		}

		public final void onClick(DialogInterface dialog, int whichButton) {
			// no op
		}
	}

/*
 * Dialog button handler that only dismisses the dialog; the comment list view passed to its
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2966092.view.WeShopCommentListView;

public final class CommentDialogDismissListener implements DialogInterface.OnClickListener {
	
	public CommentDialogDismissListener(WeShopCommentListView view) {
	}
	
	@Override
	public final void onClick(DialogInterface dialog,int which) {
		dialog.dismiss();
	}
}

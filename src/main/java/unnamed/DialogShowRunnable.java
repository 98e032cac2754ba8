/*
 * Creates a dialog from the stored builder and shows it each time this runnable runs.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2966092.view.ContentShowView;

// 创建并显示对话框
public final class DialogShowRunnable implements Runnable {

	private AlertDialog.Builder builder;

	public DialogShowRunnable(ContentShowView view,
			AlertDialog.Builder builder) {
		this.builder = builder;
	}

	@Override
	public final void run() {
		builder.create().show();
	}
}

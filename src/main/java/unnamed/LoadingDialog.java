package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The spinner shown while a screen loads; a touch outside does not close it.
 */
public final class LoadingDialog extends Dialog {

	private LoadingDialog(Context context) {
		super(context);
		setContentView(new ProgressBar(context));
		setCanceledOnTouchOutside(false);
	}

	public static LoadingDialog create(Context context) {
		return new LoadingDialog(context);
	}
}

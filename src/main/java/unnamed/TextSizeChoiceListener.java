package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** Keeps the chosen text size (small, medium, large) in the "htmlshow" settings and shows the page in it. */
public final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	private final TextSizeMenuListener listener;

	public TextSizeChoiceListener(TextSizeMenuListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int[] styles = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };
		listener.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", styles[which]).commit();
		listener.view.dialog.dismiss();
		new ContentDataLoader(listener.view).run();
	}
}

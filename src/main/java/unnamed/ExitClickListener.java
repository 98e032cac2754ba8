package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.MyApplication;

/**
 * The exit row: closes every open screen of the app.
 */
final class ExitClickListener implements View.OnClickListener {
	ExitClickListener(OptionListAdapter adapter) {
	}

	@Override
	public final void onClick(View view) {
		MyApplication.instance.exitApp();
	}
}

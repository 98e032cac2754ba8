/*
 * Recolors the TextView tagged "mText" inside the view whose focus changed: the pressed text color
 * while it holds focus, the normal color once focus leaves.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.ImgTxtButton;

public final class ButtonFocusListener implements View.OnFocusChangeListener {

	/**
	 * The button argument is not stored; only the view passed to onFocusChange is used.
	 */
	public ButtonFocusListener(ImgTxtButton button) {
	}

	@SuppressWarnings("static-access")
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus)
			((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.textcolorpressed));
		else
			((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.textcolornormal));
	}

}

/*
 * Sets the text color of the "mText"-tagged TextView in the focused view: the pressed color on
 * gaining focus, the normal color on losing it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.ImgTxtButton;

public final class ButtonFocusListenerAlt implements View.OnFocusChangeListener {

	/**
	 * The button argument is ignored; each callback works only on the view it receives.
	 */
	public ButtonFocusListenerAlt(ImgTxtButton button) {
		
	}
	
	@SuppressWarnings("static-access")
	@Override
	public void onFocusChange(View v, boolean gotFocus) {
		if(gotFocus) {
			((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.textcolorpressed));
		} else
			((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.textcolornormal));
		

	}

}

/*
 * Recolors the TextView tagged "mText" inside the touched view: the pressed color on ACTION_DOWN
 * and the normal color on ACTION_UP. Other actions, such as move or cancel, leave the color
 * unchanged.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.ImgTxtButton;

public final class ButtonTouchListener implements View.OnTouchListener {

	public ButtonTouchListener(ImgTxtButton b) {
		
	}
	
	@SuppressWarnings("static-access")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if((event.getAction() == MotionEvent.ACTION_DOWN)) {
			((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.textcolorpressed));
		}

		else if((event.getAction() == MotionEvent.ACTION_UP))
			((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.textcolornormal));
		
		// Returning false leaves the event unconsumed, so the view's own touch and click handling
		// still runs.
		return false;
	}

}

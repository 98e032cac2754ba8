/*
 * Swaps the focused view's background between the focused item color while it holds focus and the
 * normal item color when focus leaves.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.MyGridImageTextItem;

public final class GridItemFocusListener implements View.OnFocusChangeListener {

	public GridItemFocusListener(MyGridImageTextItem view) {
		
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		
		if (hasFocus)
			v.setBackgroundColor(v.getResources().getColor(R.color.item_focused_color));
		else
			v.setBackgroundColor(v.getResources().getColor(R.color.item_color));
	}

}

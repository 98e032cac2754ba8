/*
 * Runs for each touch passed to the callback. It hides the activity's popup, then lets the slide
 * layout accept touches only while the page layout reports no gallery touched.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.component.ModulePageLayout;

public final class ModuleTouchHandler implements TouchCallback {

	private BaseActivity activity;
	private ModulePageLayout pageLayout;

	public ModuleTouchHandler(ModulePageLayout pageLayout,
			BaseActivity activity) {
		this.pageLayout = pageLayout;
		this.activity = activity;
	}

	@Override
	public void onTouch(MotionEvent ev) {
		activity.hidePopup();
		
		if (ModulePageLayout.isGalleryTouched(pageLayout)) {
			activity.slideLayout.setTouchable(false);
		} else
			activity.slideLayout.setTouchable(true);
	}


}

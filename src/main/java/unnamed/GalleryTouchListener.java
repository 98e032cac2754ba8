package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2966092.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener {
    private final GalleryPageView originalGallery;
    
    GalleryTouchListener(GalleryPageView originalGallery, ModulePageLayout pageLayout) {
	  this.originalGallery = originalGallery;
	}

    /**
     * Marks this gallery's slot touched on DOWN and MOVE, untouched on UP or CANCEL. Returning false
     * lets the gallery still handle the event.
     */
    public final boolean onTouch(View v, MotionEvent event) {
    	if (event.getAction() == android.view.MotionEvent.ACTION_DOWN || event.getAction() == android.view.MotionEvent.ACTION_MOVE) {
    		ModulePageLayout.getTouchStates(originalGallery.pageLayout).set(originalGallery.position, true);
    	} else if (event.getAction() == android.view.MotionEvent.ACTION_UP || event.getAction() == android.view.MotionEvent.ACTION_CANCEL){
    		ModulePageLayout.getTouchStates(originalGallery.pageLayout).set(originalGallery.position, false);
    	} 
    	
    	return false;
    }
}

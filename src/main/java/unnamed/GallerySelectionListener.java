/*
 * Keeps this gallery's first-item flag in the page layout's shared list current as the selection
 * changes. It writes at the position the gallery registered.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2966092.component.ModulePageLayout;

final class GallerySelectionListener implements AdapterView.OnItemSelectedListener {
    private final GalleryPageView originalGallery;

    GallerySelectionListener(GalleryPageView originalGallery, ModulePageLayout pageLayout) {
    	this.originalGallery = originalGallery;
    }

    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // The flag is true only while item 0 is selected; clearing the selection leaves the last
        // value in place.
        if (position == 0) {
        	ModulePageLayout.getFirstItemStates(originalGallery.pageLayout).set(originalGallery.position, true);
        } else {
        	ModulePageLayout.getFirstItemStates(originalGallery.pageLayout).set(originalGallery.position, false);
        }
    }

    public final void onNothingSelected(AdapterView parent) {}
}

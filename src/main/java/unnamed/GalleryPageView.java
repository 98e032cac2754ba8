/*
 * Inflates a gallery module and hides its control bar. It registers the gallery with its page
 * layout by appending one touch flag and one first-item flag to the layout's shared lists. The
 * touch and selection listeners then update those slots through pageLayout and position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.ModulePageLayout;
import cn.ralrotra.client2966092.component.MyGallery;

public final class GalleryPageView extends LinearLayout {
	public MyGallery gallery;
	private RelativeLayout controlsContainer;
	boolean active = true;
	final ModulePageLayout pageLayout;
	int position;

	public GalleryPageView(ModulePageLayout pageLayout, Context context) {
		super(context);
		this.pageLayout = pageLayout;
		
		inflate(context, R.layout.module_gallery_view, this);
		
		gallery = (MyGallery) findViewById(R.id.gallery);
		controlsContainer = (RelativeLayout) findViewById(R.id.gallery_controls);
		controlsContainer.setVisibility(View.GONE);
		
		// A spacing of -1 lets adjacent gallery items overlap by one pixel instead of leaving a
		// gap.
		gallery.setSpacing(-1);
		
		// register this gallery's touch and first-item state slots with the page layout
		ModulePageLayout.getTouchStates(pageLayout).add(false);
		ModulePageLayout.getFirstItemStates(pageLayout).add(true);
	    // The new slot is the last index; for example, a size of 3 after the add gives position 2.
	    // Both lists must grow in step for this index to match.
	    position = ModulePageLayout.getTouchStates(pageLayout).size() - 1;
	        
	    gallery.setOnTouchListener(new GalleryTouchListener(GalleryPageView.this, pageLayout));
	    gallery.setOnItemSelectedListener(new GallerySelectionListener(GalleryPageView.this, pageLayout));
	}
}

/*
 * Reuses the gallery cells for a gallery's plain entries by overriding list(), so count, item and
 * row lookups read the entries list instead of items.
 */
package unnamed;

import java.util.ArrayList;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.view.CListGalleryView;

/** The cells of a gallery list's plain entries. */
public final class GalleryDataAdapter extends GalleryAdapter {
	public ArrayList entries;

	public GalleryDataAdapter(CListGalleryView gallery, BaseActivity activity) {
		super(gallery, activity);
		entries = CListGalleryView.getEntries(gallery);
	}

	@Override
	ArrayList list() {
		return entries;
	}
}

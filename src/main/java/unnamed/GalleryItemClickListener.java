package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2966092.view.CListGalleryView;

public final class GalleryItemClickListener
  implements AdapterView.OnItemClickListener
{
  private CListGalleryView gallery;

  public GalleryItemClickListener(CListGalleryView paramCListGalleryView)
  {
    this.gallery = paramCListGalleryView;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int position, long paramLong)
  {
		// Positions past the loaded items are ignored, as are clicks on an empty gallery.
		if ((CListGalleryView.getItems(this.gallery).size() <= 0) || (CListGalleryView.getItems(this.gallery).size() <= position))
			return;
		MapItem localMapItem = (MapItem)CListGalleryView.getItems(this.gallery).get(position);
		if ((localMapItem.actions == null) || (localMapItem.actions.size() <= 0))
			return;
		// Uses the first action flagged as default, or the first action when none is flagged.
		ActionItem localActionItem = localMapItem.actions.get(0);
		for (int i = 0; i < localMapItem.actions.size(); i++) {
			if (localMapItem.actions.get(i).isDefault) {
				localActionItem = localMapItem.actions.get(i);
				break;
			}
		}
		if (localActionItem == null)
			return;
		Navigator.open(CListGalleryView.getActivity(this.gallery), localActionItem, null);
  }
}

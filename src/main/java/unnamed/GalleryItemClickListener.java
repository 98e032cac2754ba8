/*
 * Opens the default action of a tapped gallery item.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2966092.view.CListGalleryView;

public final class GalleryItemClickListener
  implements AdapterView.OnItemClickListener
{
  private CListGalleryView gallery;

  public GalleryItemClickListener(CListGalleryView gallery)
  {
    this.gallery = gallery;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
		// Ignores taps on an empty list or on a position past its end.
		if ((CListGalleryView.getItems(this.gallery).size() <= 0) || (CListGalleryView.getItems(this.gallery).size() <= position))
			return;
		MapItem item = (MapItem)CListGalleryView.getItems(this.gallery).get(position);
		if ((item.actions == null) || (item.actions.size() <= 0))
			return;
		// Starts from the first action and takes the first one flagged default if there is one.
		ActionItem action = item.actions.get(0);
		for (int i = 0; i < item.actions.size(); i++) {
			if (item.actions.get(i).isDefault) {
				action = item.actions.get(i);
				break;
			}
		}
		// Only a null first action with no default flagged ends here.
		if (action == null)
			return;
		Navigator.open(CListGalleryView.getActivity(this.gallery), action, null);
  }
}

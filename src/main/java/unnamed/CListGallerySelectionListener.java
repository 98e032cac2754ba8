/*
 * Handles selection changes in the gallery. It switches whether the activity's slide layout takes
 * touches, and it starts the next page load when the selection reaches the last loaded item. A
 * load changes the gallery's shared refresh and page state before it starts the loader thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2966092.view.CListGalleryView;

public final class CListGallerySelectionListener
  implements AdapterView.OnItemSelectedListener
{
  private GalleryData data;
  private CListGalleryView gallery;

  public CListGallerySelectionListener(CListGalleryView gallery, GalleryData data)
  {
    this.gallery = gallery;
    this.data = data;
  }

/**
 * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.widget.AdapterView, android.view.View, int, long)
 */
  @Override
  public final void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    // The slide layout accepts touches only while position 0 is selected.
    if (position == 0)
      CListGalleryView.getActivity(this.gallery).slideLayout.setTouchable(true);
    else
      CListGalleryView.getActivity(this.gallery).slideLayout.setTouchable(false);
    int itemCount = this.data.items.size();
    // Returns unless three things hold: the selection is the last slot of the pages loaded so far,
    // more pages remain, and no load is running. With 10 items on the latest page and page 2, only
    // position 19 passes. The count comes from the latest page, so the test assumes that all pages
    // are the same size.
    if ((itemCount * CListGalleryView.getPage(this.gallery) - 1 != position) || (CListGalleryView.getPage(this.gallery) >= CListGalleryView.getPageCount(this.gallery)) || (CListGalleryView.isLoading(this.gallery)))
      return;
    // Marks the load as an append and advances the page before the loader thread reads it.
    CListGalleryView.setRefresh(this.gallery, false);
    CListGalleryView.nextPage(this.gallery);
    new Thread(CListGalleryView.getLoader(this.gallery)).start();
  }

  @Override
  public final void onNothingSelected(AdapterView parent)
  {
  }
}

/*
 * Merges the newly fetched page into the gallery's accumulated lists and updates the gallery
 * adapter. On a refresh, both lists are cleared. On an append, a trailing loading placeholder is
 * removed from either list. The page's map items are appended or, if it has none, its entries. The
 * first page gets a new adapter and later pages update the existing one. Finally the data goes to
 * the activity and the loading flag is cleared, which allows the next page request.
 */
package unnamed;

import cn.ralrotra.client2966092.view.CListGalleryView;

import java.util.Iterator;

public final class GalleryLoadTask
  implements Runnable
{
  private CListGalleryView gallery;

  public GalleryLoadTask(CListGalleryView gallery)
  {
    this.gallery = gallery;
  }

  /**
   * 作用：加载画廊
   * @see java.lang.Runnable#run()
   */
  @Override
  public final void run()
  {
    // A refresh starts both accumulated lists over.
    if (CListGalleryView.isRefresh(this.gallery))
    {
      CListGalleryView.getItems(this.gallery).clear();
      CListGalleryView.getEntries(this.gallery).clear();
    }
    else
    {
      // A LoadingItem is only removed when it is the last element, so a list without one is left
      // as it is.
      if ((CListGalleryView.getItems(this.gallery).size() > 0) && ((CListGalleryView.getItems(this.gallery).get(-1 + CListGalleryView.getItems(this.gallery).size()) instanceof LoadingItem)))
      {
        CListGalleryView.getItems(this.gallery).remove(-1 + CListGalleryView.getItems(this.gallery).size());
        GalleryAdapter adapter = null;
        // The adapter is rebound right away only when there is a single page; otherwise the later
        // update covers it.
        if (CListGalleryView.getPageCount(this.gallery) == 1)
        {
          adapter = (GalleryAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
          adapter.items = CListGalleryView.getItems(this.gallery);
          adapter.notifyDataSetChanged();
        }
      }
      
      // Same removal for the entry list, with LoadingFooter as the placeholder.
      if ((CListGalleryView.getEntries(this.gallery).size() > 0) && ((CListGalleryView.getEntries(this.gallery).get(-1 + CListGalleryView.getEntries(this.gallery).size()) instanceof LoadingFooter)))
      {
    	  //去除loading与bottom
        CListGalleryView.getEntries(this.gallery).remove(-1 + CListGalleryView.getEntries(this.gallery).size());
        GalleryDataAdapter adapter = null;
        if (CListGalleryView.getPageCount(this.gallery) == 1)
        {
          adapter = (GalleryDataAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
          adapter.entries = CListGalleryView.getEntries(this.gallery);
          adapter.notifyDataSetChanged();
        }
      }
    }

    // After a refresh both lists are empty, so the header is applied to the view; otherwise it is
    // only stored.
    if ((CListGalleryView.getItems(this.gallery).size() <= 0) && (CListGalleryView.getEntries(this.gallery).size() <= 0))
    {
      this.gallery.applyHeader(CListGalleryView.getData(this.gallery).header);
    }
    else
    {
      CListGalleryView.setHeader(this.gallery, CListGalleryView.getData(this.gallery).header);
    }

    // Items take precedence: entries are read only when the page has no items.
    if (CListGalleryView.getData(this.gallery).items.size() > 0)
    {
      Iterator itemIterator = CListGalleryView.getData(this.gallery).items.iterator();
      while (itemIterator.hasNext())
      {
        MapItem item = (MapItem)itemIterator.next();
        CListGalleryView.getItems(this.gallery).add(item);
      }

      // Updated on every page so the scroll and selection checks against the page count stay
      // current.
      CListGalleryView.setPageCount(this.gallery, CListGalleryView.getData(this.gallery).paging.pageCount);

      // Later pages reuse the adapter and point it at the grown list. Exceptions, such as a cast
      // failure, are dropped.
      if (CListGalleryView.getPage(this.gallery) > 1)
      {
        try
        {
          GalleryAdapter adapter = (GalleryAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
          adapter.items = CListGalleryView.getItems(this.gallery);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        // Page 1 gets a fresh adapter, replacing whatever was bound before.
        GalleryAdapter adapter = new GalleryAdapter(this.gallery, CListGalleryView.getActivity(this.gallery));
        CListGalleryView.getGallery(this.gallery).setAdapter(adapter);
      }
    }
    else if (CListGalleryView.getData(this.gallery).entries.size() > 0)
    {
      Iterator entryIterator = CListGalleryView.getData(this.gallery).entries.iterator();
      while (entryIterator.hasNext())
      {
        GalleryEntry entry = (GalleryEntry)entryIterator.next();
        CListGalleryView.getEntries(this.gallery).add(entry);
      }
      // Entry pages update the page count the same way.
      CListGalleryView.setPageCount(this.gallery, CListGalleryView.getData(this.gallery).paging.pageCount);

      if (CListGalleryView.getPage(this.gallery) > 1)
      {
        try
        {
          GalleryDataAdapter adapter = (GalleryDataAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
          adapter.entries = CListGalleryView.getEntries(this.gallery);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }

      }
      else
      {
        GalleryDataAdapter adapter = new GalleryDataAdapter(this.gallery, CListGalleryView.getActivity(this.gallery));
        CListGalleryView.getGallery(this.gallery).setAdapter(adapter);
      }
    }
    // Hands the whole response to the activity even when it held neither items nor entries.
    CListGalleryView.getActivity(this.gallery).applyResult(CListGalleryView.getData(this.gallery));
    // Cleared last, so no new page request can start while the lists are being changed.
    CListGalleryView.setLoading(this.gallery, false);
  }
}

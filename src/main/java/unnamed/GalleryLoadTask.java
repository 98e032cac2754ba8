package unnamed;

import cn.ralrotra.client2966092.view.CListGalleryView;

import java.util.Iterator;

/**
 * Merges a freshly fetched page into the gallery's item or entry list and updates the adapter.
 * Ends by clearing the loading flag.
 */
public final class GalleryLoadTask
  implements Runnable
{
  private CListGalleryView gallery;

  public GalleryLoadTask(CListGalleryView paramCListGalleryView)
  {
    this.gallery = paramCListGalleryView;
  }

  /**
   * 作用：加载画廊
   * @see java.lang.Runnable#run()
   */
  @Override
  public final void run()
  {
    // A refresh starts over from empty lists; otherwise the new page is appended.
    if (CListGalleryView.isRefresh(this.gallery))
    {
      CListGalleryView.getItems(this.gallery).clear();
      CListGalleryView.getEntries(this.gallery).clear();
    }
    else
    {
      // Removes a trailing loading placeholder before appending, so it never ends up between
      // pages.
      if ((CListGalleryView.getItems(this.gallery).size() > 0) && ((CListGalleryView.getItems(this.gallery).get(-1 + CListGalleryView.getItems(this.gallery).size()) instanceof LoadingItem)))
      {
        CListGalleryView.getItems(this.gallery).remove(-1 + CListGalleryView.getItems(this.gallery).size());
        GalleryAdapter localGalleryAdapter = null;
        if (CListGalleryView.getPageCount(this.gallery) == 1)
        {
          localGalleryAdapter = (GalleryAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
          localGalleryAdapter.items = CListGalleryView.getItems(this.gallery);
          localGalleryAdapter.notifyDataSetChanged();
        }
      }
      
      // The same placeholder removal for the entry list, using its loading footer.
      if ((CListGalleryView.getEntries(this.gallery).size() > 0) && ((CListGalleryView.getEntries(this.gallery).get(-1 + CListGalleryView.getEntries(this.gallery).size()) instanceof LoadingFooter)))
      {
    	  //去除loading与bottom
        CListGalleryView.getEntries(this.gallery).remove(-1 + CListGalleryView.getEntries(this.gallery).size());
        GalleryDataAdapter localGalleryDataAdapter = null;
        if (CListGalleryView.getPageCount(this.gallery) == 1)
        {
          localGalleryDataAdapter = (GalleryDataAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
          localGalleryDataAdapter.entries = CListGalleryView.getEntries(this.gallery);
          localGalleryDataAdapter.notifyDataSetChanged();
        }
      }
    }

    // With nothing shown yet, the header is applied to the view; otherwise it is only stored.
    if ((CListGalleryView.getItems(this.gallery).size() <= 0) && (CListGalleryView.getEntries(this.gallery).size() <= 0))
    {
      this.gallery.applyHeader(CListGalleryView.getData(this.gallery).header);
    }
    else
    {
      CListGalleryView.setHeader(this.gallery, CListGalleryView.getData(this.gallery).header);
    }

    // Map items take precedence; entries are used only when the response has no items.
    if (CListGalleryView.getData(this.gallery).items.size() > 0)
    {
      Iterator itemIterator = CListGalleryView.getData(this.gallery).items.iterator();
      while (itemIterator.hasNext())
      {
        MapItem localMapItem = (MapItem)itemIterator.next();
        CListGalleryView.getItems(this.gallery).add(localMapItem);
      }

      CListGalleryView.setPageCount(this.gallery, CListGalleryView.getData(this.gallery).paging.pageCount);

      // Later pages update the existing adapter in place. Any exception here is swallowed and
      // leaves the adapter as it was.
      if (CListGalleryView.getPage(this.gallery) > 1)
      {
        try
        {
          GalleryAdapter localGalleryAdapter = (GalleryAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
          localGalleryAdapter.items = CListGalleryView.getItems(this.gallery);
          localGalleryAdapter.notifyDataSetChanged();
        }
        catch (Exception localException)
        {
        }
      }
      else
      {
        // The first page installs a new adapter built from the gallery.
        GalleryAdapter localGalleryAdapter = new GalleryAdapter(this.gallery, CListGalleryView.getActivity(this.gallery));
        CListGalleryView.getGallery(this.gallery).setAdapter(localGalleryAdapter);
      }
    }
    else if (CListGalleryView.getData(this.gallery).entries.size() > 0)
    {
      Iterator entryIterator = CListGalleryView.getData(this.gallery).entries.iterator();
      while (entryIterator.hasNext())
      {
        GalleryEntry localGalleryEntry = (GalleryEntry)entryIterator.next();
        CListGalleryView.getEntries(this.gallery).add(localGalleryEntry);
      }
      CListGalleryView.setPageCount(this.gallery, CListGalleryView.getData(this.gallery).paging.pageCount);

      if (CListGalleryView.getPage(this.gallery) > 1)
      {
        try
        {
          GalleryDataAdapter localGalleryDataAdapter = (GalleryDataAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
          localGalleryDataAdapter.entries = CListGalleryView.getEntries(this.gallery);
          localGalleryDataAdapter.notifyDataSetChanged();
        }
        catch (Exception localException)
        {
        }

      }
      else
      {
        GalleryDataAdapter localGalleryDataAdapter = new GalleryDataAdapter(this.gallery, CListGalleryView.getActivity(this.gallery));
        CListGalleryView.getGallery(this.gallery).setAdapter(localGalleryDataAdapter);
      }
    }
    CListGalleryView.getActivity(this.gallery).applyResult(CListGalleryView.getData(this.gallery));
    // Cleared last, so the selection and scroll checks cannot start another page before this one
    // is merged.
    CListGalleryView.setLoading(this.gallery, false);
  }
}

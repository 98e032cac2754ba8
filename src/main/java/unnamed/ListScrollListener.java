/*
 * Starts the next page load when a list scrolls to its bottom.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.CListView;

public final class ListScrollListener
  implements ScrollListener
{
  private CListView listView;

  public ListScrollListener(CListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onScroll(int firstVisible, int visibleCount, int totalCount)
  {
    // Fires only when the list is longer than one screen and the last row is visible. With 5
    // visible of 20, that means the first visible is 15. A repeat of the previously seen first
    // position is ignored.
    if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != CListView.getLastPosition(this.listView)))
    {
      // Recorded before the page checks, so the same bottom position does not trigger again even
      // after a refused load.
      CListView.setLastPosition(this.listView, firstVisible);
      if ((CListView.getPage(this.listView) >= CListView.getPageCount(this.listView)) || (CListView.isLoading(this.listView)))
        return;
      CListView.setRefresh(this.listView, false);
      CListView.nextPage(this.listView);
      // The footer is shown before the loader thread starts.
      CListView.getFooterView(this.listView).setVisibility(View.VISIBLE);
      new Thread(CListView.getLoader(this.listView)).start();
    }
  }
  
}

/*
 * Hands an options Menu to a ContentShowView and refreshes the view's menu.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client2966092.view.ContentShowView;

public class ContentMenuBinder
{
  public final ContentShowView contentView;

  public ContentMenuBinder(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  public void bindMenu(Menu menu)
  {
	  contentView.mMenu = menu;

	  // reloadMenu receives true only when OrgURL is non-empty. OrgURL must not be null, or equals
	  // throws a NullPointerException.
	  contentView.reloadMenu(!(contentView.OrgURL.equals("")));
  }
}

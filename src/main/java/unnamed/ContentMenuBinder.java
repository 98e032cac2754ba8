package unnamed;

import android.view.Menu;

import cn.ralrotra.client2966092.view.ContentShowView;

public class ContentMenuBinder
{
  public final ContentShowView contentView;

  public ContentMenuBinder(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }

  public void bindMenu(Menu paramMenu)
  {
	  contentView.mMenu = paramMenu;

	  contentView.reloadMenu(!(contentView.OrgURL.equals("")));
  }
}

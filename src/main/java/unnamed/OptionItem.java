/*
 * Holds an option row's title and id; OptionListAdapter uses the id as the row id and to choose
 * the row's click handler.
 */
package unnamed;

import cn.ralrotra.client2966092.OptionListActivity;

public final class OptionItem
{
  String title = "";
  int id = 0;

  public OptionItem(OptionListActivity activity, String title, int id)
  {
    this.title = title;
    this.id = id;
  }
}

/*
 * Click handler for one grid cell. It stores the cell's action as the grid's selected action and
 * then opens it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.CListGridView;

final class GridItemClickListener
  implements View.OnClickListener
{
  private GridCellHolder holder;
  private ActionItem action;

  GridItemClickListener(GridCellHolder holder, ActionItem action)
  {
    this.holder = holder;
    this.action = action;
  }

/**
 * @see android.view.View.OnClickListener#onClick(android.view.View)
 */
  @Override
  public final void onClick(View view)
  {
    // The action must be stored before openSelectedAction, which reads it back from the grid view.
    CListGridView.setSelectedAction(this.holder.gridView, this.action);
    CListGridView.openSelectedAction(this.holder.gridView);
  }
}

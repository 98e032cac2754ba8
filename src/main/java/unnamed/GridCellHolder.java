package unnamed;

import cn.ralrotra.client2966092.view.CListGridView;

/**
 * A cell of a paged grid: the grid it belongs to.
 */
public final class GridCellHolder {
	final CListGridView gridView;

	public GridCellHolder(CListGridView gridView) {
		this.gridView = gridView;
	}
}

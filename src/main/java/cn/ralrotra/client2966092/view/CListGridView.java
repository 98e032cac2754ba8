/*
 * Shows a content list screen as a grid. It reuses the loading, paging and scrolling of CListView
 * and overrides only createList to build a three-column GridView. A selected action is stored with
 * setSelectedAction and later opened through Navigator by openSelectedAction.
 */
package cn.ralrotra.client2966092.view;

import android.widget.AbsListView;
import android.widget.GridView;

import cn.ralrotra.client2966092.BaseActivity;
import unnamed.ActionItem;
import unnamed.GridCellAdapter;
import unnamed.Navigator;

/**
 * A content list screen as a grid of three columns (action 1003); a tapped cell opens its action.
 */
public final class CListGridView extends CListView {
	private ActionItem selectedAction;

	public CListGridView(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected AbsListView createList() {
		// Assigns the inherited adapter over the inherited items, so CListView's showPage
		// refreshes this grid.
		adapter = new GridCellAdapter(this, activity, items);
		GridView grid = new GridView(getContext());
		grid.setNumColumns(3);
		grid.setAdapter(adapter);
		return grid;
	}

	public static void setSelectedAction(CListGridView view, ActionItem action) {
		view.selectedAction = action;
	}

	public static void openSelectedAction(CListGridView view) {
		// Opens whatever was stored last; with nothing stored it passes null.
		Navigator.open(view.activity, view.selectedAction, null);
	}
}

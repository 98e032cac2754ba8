/*
 * Inflates the grid module layout into this LinearLayout and exposes its moduleGrid view as
 * gridView. The page layout argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.ModulePageLayout;
import cn.ralrotra.client2966092.component.MyGridView;

public final class GridLayoutView extends LinearLayout {
	public MyGridView gridView;

	public GridLayoutView(ModulePageLayout pageLayout, Context context) {
		super(context);
		inflate(context, R.layout.module_grid_view, this);
		
		gridView = (MyGridView) findViewById(R.id.moduleGrid);	
	}
}

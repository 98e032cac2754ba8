/*
 * Inflates the list module layout into this LinearLayout and exposes its moduleList view as
 * listView for the caller. The page layout argument is unused.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.ModulePageLayout;
import cn.ralrotra.client2966092.component.MyListView;

public final class ImageListLayoutView extends LinearLayout {
	public MyListView listView;

	public ImageListLayoutView(ModulePageLayout pageLayout, Context context) {
		super(context);
		inflate(context, R.layout.module_list_view, this);
		
		listView = (MyListView) findViewById(R.id.moduleList);
	}
}

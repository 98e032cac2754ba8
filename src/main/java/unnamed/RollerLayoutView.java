/*
 * Inflates the roller module layout into this LinearLayout and exposes its moduleRoller view as
 * roller. The page layout argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.ModulePageLayout;
import cn.ralrotra.client2966092.component.MyRoller;

public final class RollerLayoutView extends LinearLayout {
	public MyRoller roller;

	public RollerLayoutView(ModulePageLayout pageLayout, Context context) {
		super(context);
		
		inflate(context, R.layout.module_roller_view, this);
		
		roller = (MyRoller) findViewById(R.id.moduleRoller);
	}
}

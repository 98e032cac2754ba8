/*
 * Inflates a layout resource looked up by name into this view and sizes it to the page's full
 * width.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2966092.component.ModulePageLayout;

public final class ResourceLayoutView extends LinearLayout {
	public View contentView;

	public ResourceLayoutView(ModulePageLayout pageLayout, Context context, String layoutName) {
		super(context);
		
		contentView = inflate(context, DensityUtil.getLayoutId(context, layoutName), this);
		// inflate with a non-null root returns that root, so these parameters size this view. The
		// height is five eighths of the page width; for example, 720 gives 450.
		contentView.setLayoutParams(new LinearLayout.LayoutParams(ModulePageLayout.getPageWidth(pageLayout), ModulePageLayout.getPageWidth(pageLayout) * 5 / 8));
	}

}

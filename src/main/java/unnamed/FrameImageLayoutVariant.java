/*
 * Inflates the frame module layout into this LinearLayout and keeps a reference to its frame_image
 * child in imageView. The page layout argument goes unused.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.FrameImageView;
import cn.ralrotra.client2966092.component.ModulePageLayout;

public final class FrameImageLayoutVariant extends LinearLayout {
	public FrameImageView imageView;

	public FrameImageLayoutVariant(ModulePageLayout pageLayout, Context context) {
		super(context);
		inflate(context, R.layout.module_frame_view, this);
		
		imageView = (FrameImageView) findViewById(R.id.frame_image);
	}
}

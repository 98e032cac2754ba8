/*
 * Caches the views of one feed_post row, used by OrderItemAdapter for type-3 items and kept in the
 * row's tag so a recycled row needs no lookups; the constructor ignores its argument.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.component.RoundImageView;
import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

public final class ViewHolderType3 {
	RoundImageView	avatar;
	TextView		nameView;
	TextView		detailView;
	TextView		priceView;
	TextView		tagView;
	View			divider;
	LinearLayout	imageRow;
	LinearLayout	extraLayout;
	ImageView		actionButton;
	
	ViewHolderType3(WeShopPersonalCenterView view) {
	}
}
